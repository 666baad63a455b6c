/*
 * Robolectric tests that drive LiveRoomActivity end to end. They push video sizes through the size
 * dispatcher, then check three things: the view's margins, size, scale mode and visibility; the
 * site events caught on RxBus; and the sites kept in the two cores. The expected numbers take the
 * screen as 320x470 in portrait and 470x320 after "+land". tearDown clears the shared
 * TemplateSelector flag and destroys the activity unless a test already did.
 */
package com.yy.mobile.plugin.pluginunionlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.RxBus;
import com.yy.mobile.event.video.MediaVideoViewSiteChangeEvent;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.AudienceVideoView;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.streamcompat.VideoStreamCompat;
import com.yy.mobile.sdkwrapper.flowmanagement.api.layout.videosize.AudienceVideoSizeChangeEventHandler;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo;
import com.yy.mobile.ui.meidabasicvideoview.IMediaAuxiliaryVideoViewFrameCore;
import com.yy.mobile.ui.meidabasicvideoview.MediaVideoViewSite;
import com.yy.mobile.ui.meidabasicvideoview.uicore.IMediaVideoBasicCore;
import com.yy.mobile.ui.ylink.TemplateSelector;
import com.yymobile.core.ICoreManagerBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomActivityTest {

    /**
     * Every posted site event lands here; the tests count them to see how many layouts ran.
     */
    private final List<MediaVideoViewSiteChangeEvent> mEvents = new ArrayList<>();

    private ActivityController<LiveRoomActivity> mController;

    private LiveRoomActivity mActivity;

    @Before
    public void setUp() {
        ShadowLog.stream = System.out;
        // Subscribed before setup() so that an event posted while the activity is created would be
        // caught too.
        RxBus.getDefault().register(MediaVideoViewSiteChangeEvent.class).subscribe(mEvents::add);
        // Two mic streams are listed, and the tests expect two sites, one column each.
        VideoStreamCompat.getInstance().setVideoStreamList(Arrays.asList("mic1", "mic2"));
        mController = Robolectric.buildActivity(LiveRoomActivity.class).setup();
        mActivity = mController.get();
    }

    @After
    public void tearDown() {
        // TemplateSelector is a process-wide singleton, so a pending flag left set by one test
        // would otherwise leak into the next.
        TemplateSelector.getInstance().setStartActivityPending(false);
        if (!mActivity.isDestroyed()) {
            mController.destroy();
        }
    }

    /**
     * Only the video size is set here; the dispatcher hands the info to each registered listener
     * in turn, so the layout is expected to have run when this returns.
     */
    private static void sendVideoSize(int width, int height) {
        VideoSizeInfo info = new VideoSizeInfo();
        info.videoWidth = width;
        info.videoHeight = height;
        AudienceVideoSizeChangeEventHandler.getInstance().onVideoSizeChanged(info);
    }

    private static void assertSite(MediaVideoViewSite site, int left, int top, int width, int height) {
        // Comparing lists reports all four values at once when the assertion fails.
        assertEquals(Arrays.asList(left, top, width, height), Arrays.asList(site.left, site.top, site.width, site.height));
    }

    private void assertVideoView(int left, int top, int width, int height, int scaleMode) {
        // The rect's left and top are expected as layout margins, and a laid-out view must be
        // VISIBLE.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mActivity.mVideoView.getLayoutParams();
        assertEquals(Arrays.asList(left, top, width, height, scaleMode, View.VISIBLE),
                Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height, mActivity.mVideoView.getScaleMode(), mActivity.mVideoView.getVisibility()));
    }

    private void assertNotLaidOut() {
        assertEquals(0, mEvents.size());
        // A MATCH_PARENT width means the view still has the FrameLayout's default params, which no
        // layout has replaced.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, mActivity.mVideoView.getLayoutParams().width);
    }

    @Test
    public void videoSizeLaysOutViewAndReportsMicSites() {
        // For 640x360 on the 320-wide portrait screen, the view is 320x180 (320*360/640) with FILL
        // and is split into two 160-wide columns.
        sendVideoSize(640, 360);

        assertVideoView(0, 0, 320, 180, AudienceVideoView.SCALE_MODE_FILL);
        assertEquals(1, mEvents.size());
        MediaVideoViewSiteChangeEvent event = mEvents.get(0);
        assertSite(event.firstMicVideoViewSite, 0, 0, 160, 180);
        assertSite(event.secondMicVideoViewSite, 160, 0, 160, 180);
        // The cores must hold the event's own site objects, not equal copies.
        assertSame(event.firstMicVideoViewSite, ICoreManagerBase.getCore(IMediaVideoBasicCore.class).getFirstVideoViewFrame());
        assertSame(event.secondMicVideoViewSite, ICoreManagerBase.getCore(IMediaAuxiliaryVideoViewFrameCore.class).getAuxiliaryVideoViewFrame());
    }

    @Test
    public void turnToLandscapeRedoesLayoutOnSameActivity() {
        sendVideoSize(640, 360);
        RuntimeEnvironment.setQualifiers("+land");
        mController.configurationChange();

        assertSame(mActivity, mController.get());
        // In landscape the rect is the whole 470x320 with ASPECT_FIT. The video area is 470x264,
        // centred at top 28, giving two 235-wide columns.
        assertVideoView(0, 0, 470, 320, AudienceVideoView.SCALE_MODE_ASPECT_FIT);
        assertEquals(2, mEvents.size());
        assertSite(mEvents.get(1).firstMicVideoViewSite, 0, 28, 235, 264);
        assertSite(mEvents.get(1).secondMicVideoViewSite, 235, 28, 235, 264);
    }

    @Test
    public void refreshLayoutLaysOutAgainFromRecordedSize() {
        sendVideoSize(640, 360);
        // The params are overwritten with 1x1 so that the next check proves refreshLayout rebuilt
        // them from the size recorded earlier.
        mActivity.mVideoView.setLayoutParams(new ViewGroup.MarginLayoutParams(1, 1));
        mActivity.mVideoLayoutController.refreshLayout();

        assertVideoView(0, 0, 320, 180, AudienceVideoView.SCALE_MODE_FILL);
        assertEquals(2, mEvents.size());
    }

    @Test
    public void closedRoomIgnoresLaterSizes() {
        // Destroying first releases the controller, so the later size must neither lay the view
        // out nor post an event.
        mController.destroy();
        sendVideoSize(640, 360);

        assertNotLaidOut();
    }

    @Test
    public void sizeThatCannotBeLaidOutLeavesViewAlone() {
        mActivity.mVideoLayoutController.refreshLayout();
        // While a start is pending, the size must not lay out the view. The refresh after clearing
        // the flag must not either, so that size must not have been kept.
        TemplateSelector.getInstance().setStartActivityPending(true);
        sendVideoSize(640, 360);
        TemplateSelector.getInstance().setStartActivityPending(false);
        mActivity.mVideoLayoutController.refreshLayout();
        assertNotLaidOut();

        // A zero width fails MixVideoLayoutParser.intercept, so no parser applies.
        sendVideoSize(0, 360);
        assertNotLaidOut();
    }

    @Test
    public void orientationBeforeFirstSizeIsUsedByIt() {
        // Landscape arrives before any size has been sent; the first size must still use it.
        RuntimeEnvironment.setQualifiers("+land");
        mController.configurationChange();
        sendVideoSize(640, 360);

        assertVideoView(0, 0, 470, 320, AudienceVideoView.SCALE_MODE_ASPECT_FIT);
    }

    @Test
    public void invalidOrientationChangesNothing() {
        sendVideoSize(640, 360);
        // ORIENTATION_UNDEFINED must be ignored, so no second event is posted.
        mActivity.mVideoLayoutController.switchOrientation(Configuration.ORIENTATION_UNDEFINED);

        assertEquals(1, mEvents.size());
    }
}
