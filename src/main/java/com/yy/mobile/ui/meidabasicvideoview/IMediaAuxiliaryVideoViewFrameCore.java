/*
 * LiveRoomActivity registers it, and the tests read the second mic's site back through it.
 */
package com.yy.mobile.ui.meidabasicvideoview;

/**
 * Keeps where the second mic's video shows.
 */
public interface IMediaAuxiliaryVideoViewFrameCore {

    void setAuxiliaryVideoViewFrame(MediaVideoViewSite site);

    MediaVideoViewSite getAuxiliaryVideoViewFrame();
}
