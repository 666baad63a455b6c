/*
 * Hosts one AudienceVideoView inside a FrameLayout and hands it to a VideoLayoutController, which
 * lays the view out with the mixed-video parser. onCreate registers the two site cores, then
 * builds the view, then the controller. Orientation changes go to that controller on the same
 * instance, and onDestroy releases it.
 */
package com.yy.mobile.plugin.pluginunionlive;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.AudienceVideoView;
import com.yy.mobile.ui.meidabasicvideoview.IMediaAuxiliaryVideoViewFrameCore;
import com.yy.mobile.ui.meidabasicvideoview.MediaAuxiliaryVideoViewFrameCoreImpl;
import com.yy.mobile.ui.meidabasicvideoview.compat.mixlayout.VideoLayoutController;
import com.yy.mobile.ui.meidabasicvideoview.compat.mixlayout.layoutparser.MixVideoLayoutParser;
import com.yy.mobile.ui.meidabasicvideoview.uicore.IMediaVideoBasicCore;
import com.yy.mobile.ui.meidabasicvideoview.uicore.MediaVideoBasicCoreImpl;
import com.yymobile.core.ICoreManagerBase;

import java.util.Collections;

/**
 * 直播间: shows the audience video view and lays it out through VideoLayoutController.
 */
public class LiveRoomActivity extends Activity {

    AudienceVideoView mVideoView;

    VideoLayoutController mVideoLayoutController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the controller exists, so both cores are in place for its first
        // layout; the tests later read the sites back from them.
        ICoreManagerBase.addCore(IMediaVideoBasicCore.class, new MediaVideoBasicCoreImpl());
        ICoreManagerBase.addCore(IMediaAuxiliaryVideoViewFrameCore.class, new MediaAuxiliaryVideoViewFrameCoreImpl());
        FrameLayout content = new FrameLayout(this);
        mVideoView = new AudienceVideoView(this);
        content.addView(mVideoView);
        setContentView(content);
        // MixVideoLayoutParser is the only parser, so a size it refuses (zero or negative width or
        // height) gets no layout at all.
        mVideoLayoutController = new VideoLayoutController(mVideoView, Collections.singletonList(new MixVideoLayoutParser()));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The tests expect this instance to survive a turn, so the new layout has to come from
        // here rather than from a fresh onCreate.
        mVideoLayoutController.switchOrientation(newConfig.orientation);
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, so a size that arrives later no longer lays out this
        // view or posts sites.
        mVideoLayoutController.release();
        super.onDestroy();
    }
}
