/*
 * Keeps only the latest second-mic site in one field. Each set replaces it, get returns that same
 * object, and the value is null until the first set.
 */
package com.yy.mobile.ui.meidabasicvideoview;

public class MediaAuxiliaryVideoViewFrameCoreImpl implements IMediaAuxiliaryVideoViewFrameCore {

    private MediaVideoViewSite mAuxiliaryVideoViewFrame;

    @Override
    public void setAuxiliaryVideoViewFrame(MediaVideoViewSite site) {
        mAuxiliaryVideoViewFrame = site;
    }

    @Override
    public MediaVideoViewSite getAuxiliaryVideoViewFrame() {
        return mAuxiliaryVideoViewFrame;
    }
}
