// Stand-in for the media SDK's video size callback.
package com.yy.mobile.sdkwrapper.flowmanagement.base.videolayout.videosize;

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo;

public interface VideoSizeChangeListener {

    void onVideoSizeChanged(VideoSizeInfo info);
}
