/*
 * Keeps only the latest first-mic site in one field. Each set replaces it, get returns that same
 * object, and the value is null until the first set.
 */
package com.yy.mobile.ui.meidabasicvideoview.uicore;

import com.yy.mobile.ui.meidabasicvideoview.MediaVideoViewSite;

public class MediaVideoBasicCoreImpl implements IMediaVideoBasicCore {

    private MediaVideoViewSite mFirstVideoViewFrame;

    @Override
    public void setFirstVideoViewFrame(MediaVideoViewSite site) {
        mFirstVideoViewFrame = site;
    }

    @Override
    public MediaVideoViewSite getFirstVideoViewFrame() {
        return mFirstVideoViewFrame;
    }
}
