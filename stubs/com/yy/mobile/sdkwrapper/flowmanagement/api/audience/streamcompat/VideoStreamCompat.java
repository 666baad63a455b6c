// Stand-in for the media SDK's stream list: the mic video streams that the SDK side sets.
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience.streamcompat;

import java.util.Collections;
import java.util.List;

public class VideoStreamCompat {

    private static final VideoStreamCompat INSTANCE = new VideoStreamCompat();

    private List<?> mVideoStreamList = Collections.emptyList();

    public static VideoStreamCompat getInstance() {
        return INSTANCE;
    }

    public void setVideoStreamList(List<?> videoStreamList) {
        mVideoStreamList = videoStreamList;
    }

    public int getVideoStreamListSize() {
        return mVideoStreamList.size();
    }
}
