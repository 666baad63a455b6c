/*
 * LiveRoomActivity registers it, and the tests expect it to hold the same first-mic site object
 * that the event carries.
 */
package com.yy.mobile.ui.meidabasicvideoview.uicore;

import com.yy.mobile.ui.meidabasicvideoview.MediaVideoViewSite;

/**
 * Keeps where the first mic's video shows.
 */
public interface IMediaVideoBasicCore {

    void setFirstVideoViewFrame(MediaVideoViewSite site);

    MediaVideoViewSite getFirstVideoViewFrame();
}
