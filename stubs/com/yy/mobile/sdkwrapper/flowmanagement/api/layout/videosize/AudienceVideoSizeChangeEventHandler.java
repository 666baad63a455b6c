// Stand-in for the media SDK's size-change dispatcher: hands each video size to every listener.
package com.yy.mobile.sdkwrapper.flowmanagement.api.layout.videosize;

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo;
import com.yy.mobile.sdkwrapper.flowmanagement.base.videolayout.videosize.VideoSizeChangeListener;

import java.util.concurrent.CopyOnWriteArrayList;

public class AudienceVideoSizeChangeEventHandler {

    private static final AudienceVideoSizeChangeEventHandler INSTANCE = new AudienceVideoSizeChangeEventHandler();

    private final CopyOnWriteArrayList<VideoSizeChangeListener> mListeners = new CopyOnWriteArrayList<>();

    public static AudienceVideoSizeChangeEventHandler getInstance() {
        return INSTANCE;
    }

    public void addListener(VideoSizeChangeListener listener) {
        mListeners.addIfAbsent(listener);
    }

    public void removeListener(VideoSizeChangeListener listener) {
        mListeners.remove(listener);
    }

    public void onVideoSizeChanged(VideoSizeInfo info) {
        for (VideoSizeChangeListener listener : mListeners) {
            listener.onVideoSizeChanged(info);
        }
    }
}
