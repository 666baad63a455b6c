/*
 * Keeps the audience video view's position, size and scale mode in step with video-size callbacks
 * and orientation changes. Each trigger (the size callback, switchOrientation or refreshLayout)
 * works on one recorded VideoSizeInfo, which is topped up with stream count, orientation and
 * window size, then handed to the first layout parser that accepts it. That parser's rectangle is
 * applied to the view as margins and size, and its per-mic sites go to two cores and an RxBus
 * event. The constructor registers this object with the shared size handler, so release must be
 * called to unregister it; switchOrientation and refreshLayout do no layout work until a first
 * size callback has stored info.
 */
package com.yy.mobile.ui.meidabasicvideoview.compat.mixlayout;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;
import static android.content.res.Configuration.ORIENTATION_PORTRAIT;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.RxBus;
import com.yy.mobile.event.video.MediaVideoViewSiteChangeEvent;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.AudienceVideoView;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.streamcompat.VideoStreamCompat;
import com.yy.mobile.sdkwrapper.flowmanagement.api.layout.videosize.AudienceVideoSizeChangeEventHandler;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoRect;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo;
import com.yy.mobile.sdkwrapper.flowmanagement.base.videolayout.videosize.VideoSizeChangeListener;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.activity.MultiWindowViewModel;
import com.yy.mobile.ui.meidabasicvideoview.IMediaAuxiliaryVideoViewFrameCore;
import com.yy.mobile.ui.meidabasicvideoview.MediaVideoViewSite;
import com.yy.mobile.ui.meidabasicvideoview.compat.mixlayout.layoutparser.AbsVideoLayoutParser;
import com.yy.mobile.ui.meidabasicvideoview.uicore.IMediaVideoBasicCore;
import com.yy.mobile.ui.ylink.TemplateSelector;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.exception.ExceptionUtil;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yyproto.utils.FP;

import java.util.List;

public class VideoLayoutController implements VideoSizeChangeListener {

    private static final String TAG = "VideoLayoutController";

    private Context mContext;

    /**
     * Parsers are tried in list order and the first whose intercept accepts wins, so the order
     * sets their priority.
     */
    private List<AbsVideoLayoutParser> mLayoutParsers;

    private AudienceVideoView mAudienceVideoView;

    /**
     * Null until the first accepted size callback; updateVideoSizeInfo then writes into this same
     * object rather than a copy.
     */
    private VideoSizeInfo mCurrentVideoSizeInfo;

    /**
     * A Configuration orientation value, seeded from resources at init and then carried between
     * calls so a later size callback reuses it.
     */
    private int mCurrentOrientation = ORIENTATION_PORTRAIT;

    /**
     * The context comes from the view; window sizes are filled in only when it is an Activity.
     */
    public VideoLayoutController(AudienceVideoView videoView, List<AbsVideoLayoutParser> layoutParsers) {
        this.mContext = videoView.getContext();
        this.mAudienceVideoView = videoView;
        this.mLayoutParsers = layoutParsers;
        init();
    }

    private void init() {
        MLog.info(TAG, "init called");
        initOrientation();
        // Registration on the singleton handler lasts until release removes it.
        AudienceVideoSizeChangeEventHandler.getInstance().addListener(this);

    }

    /**
     * The raw configuration value is stored here without the portrait/landscape check that
     * switchOrientation applies.
     */
    private void initOrientation() {
        int config = mContext.getResources().getConfiguration().orientation;
        MLog.info(TAG, "initOrientation called: %d", config);
        mCurrentOrientation = config;
    }

    public void release() {
        MLog.info(TAG, "release called");
        AudienceVideoSizeChangeEventHandler.getInstance().removeListener(this);
    }

    /**
     * 切换orientation
     *
     * @param orientation 横/竖
     */
    public void switchOrientation(int orientation) {

        // With no size info yet, only the orientation is remembered, so the next
        // onVideoSizeChanged lays out with it; this runs before the range check below.
        if (null == mCurrentVideoSizeInfo) {
            MLog.error(TAG, "switchOrientation, video size info is null, orientation: %d", orientation);
            mCurrentOrientation = orientation;
            return;
        }

        // Any value other than portrait or landscape is reported through ExceptionUtil and leaves
        // the stored state unchanged.
        if (orientation != ORIENTATION_PORTRAIT && orientation != ORIENTATION_LANDSCAPE) {
            ExceptionUtil.throwOrWriteLog(TAG, "invalid orientation: " + orientation);
            return;
        }

        MLog.info(TAG, "switchOrientation called with: orientation = [" + orientation + "]");

        // Info is refreshed before parsing so the parser sees the new orientation flag and window
        // size.
        updateVideoSizeInfo(orientation);

        findParserAndUpdateLayout(mCurrentVideoSizeInfo);
    }

    /**
     * 刷新布局，使用已记录的videoSize信息重新计算
     */
    public void refreshLayout() {
        // Reuses the stored info as is, without re-reading stream count, orientation or window
        // size.
        if (null == mCurrentVideoSizeInfo) {
            MLog.error(TAG, "refreshLayout, video size info is null");
            return;
        }
        MLog.info(TAG, "refreshLayout called");
        findParserAndUpdateLayout(mCurrentVideoSizeInfo);
    }

    /**
     * 需要更新布局的回调
     *
     * @param info 麦上人数或video size
     */
    @Override
    public void onVideoSizeChanged(VideoSizeInfo info) {
        //延迟启动Activity进行中，忽略videoSizeChanged事件
        if (TemplateSelector.getInstance().isStartActivityPending()) {
            // An ignored callback is not stored, so the previously recorded info stays in use.
            MLog.warn(TAG, "onVideoSizeChanged, start activity is pending, ignore video size change: %s", info);
            return;
        }
        //因为有videoSize回调，所以记录下
        mCurrentVideoSizeInfo = info;

        //补全videoSize信息
        updateVideoSizeInfo(mCurrentOrientation);

        MLog.info(TAG, "onVideoSizeChanged called with: info = [" + info + "]");

        //布局解析
        findParserAndUpdateLayout(mCurrentVideoSizeInfo);

    }

    /**
     * 布局解析
     *
     * @param sizeInfo video view 信息
     */
    private void findParserAndUpdateLayout(VideoSizeInfo sizeInfo) {
        MLog.info(TAG, "findParserAndUpdateLayout called with: sizeInfo = [" + sizeInfo + "]");
        // Stays true when no parser intercepts; the view and sites are then left as they were.
        boolean parserNotFound = true;
        for (AbsVideoLayoutParser parser : mLayoutParsers) {
            // Only the first accepting parser acts; the break below stops later parsers from also
            // applying a layout.
            if (parser.intercept(sizeInfo)) {
                MLog.info(TAG, "findParserAndUpdateLayout, parser: =========%s=========", parser.getLogTag());
                parserNotFound = false;

                // The view rectangle is applied before the sites are computed and published.
                VideoRect videoRect = parser.calculateVideoViewRect(mContext, sizeInfo);
                innerUpdateVideoLayoutParams(videoRect, mAudienceVideoView);

                List<MediaVideoViewSite> compatVideoSites = parser.calculateMediaVideoViewSiteCompat(mContext, sizeInfo);
                updateVideoViewSite(compatVideoSites);

                break;
            }
        }
        if (parserNotFound) {
            MLog.error(TAG, "findParserAndUpdateLayout, parser not found, video layout might not display right!!!!");
        }
    }

    private void updateVideoViewSite(List<MediaVideoViewSite> compatVideoSites) {
        MLog.info(TAG, "updateVideoViewSite called with: sites = [" + compatVideoSites + "]");
        //video相对于屏幕的位置，通知
        MediaVideoViewSiteChangeEvent event = new MediaVideoViewSiteChangeEvent();
        // Index 0 is the first mic site and goes to IMediaVideoBasicCore; index 1 goes to the
        // auxiliary core. With a one-site list only the first field is set, and entries past the
        // second are not used.
        if (FP.size(compatVideoSites) > 0) {
            event.firstMicVideoViewSite = compatVideoSites.get(0);
            IMediaVideoBasicCore mediaVideoBasicCore = ICoreManagerBase.getCore(IMediaVideoBasicCore.class);
            mediaVideoBasicCore.setFirstVideoViewFrame(compatVideoSites.get(0));
        }

        if (FP.size(compatVideoSites) > 1) {
            event.secondMicVideoViewSite = compatVideoSites.get(1);
            IMediaAuxiliaryVideoViewFrameCore auxiliaryVideoViewFrameCore = ICoreManagerBase.getCore(IMediaAuxiliaryVideoViewFrameCore.class);
            auxiliaryVideoViewFrameCore.setAuxiliaryVideoViewFrame(compatVideoSites.get(1));
        }

        // The event is posted on every call, so listeners may receive one with neither site set.
        RxBus.getDefault().post(event);

    }

    /**
     * 更新videoSize info
     *
     * @param orientation 横/竖
     */
    private void updateVideoSizeInfo(int orientation) {

        // Callers only reach here once mCurrentVideoSizeInfo is non-null, since its fields are
        // written directly.
        MLog.info(TAG, "updateVideoSizeInfo called before: %s, orientation: %d", mCurrentVideoSizeInfo, orientation);

        // Recording the orientation here makes later refreshLayout calls and size callbacks use
        // it.
        mCurrentOrientation = orientation;

        //更新麦序数量
        mCurrentVideoSizeInfo.videoCount = VideoStreamCompat.getInstance().getVideoStreamListSize();
        // True only for portrait, e.g. landscape gives false.
        mCurrentVideoSizeInfo.isVerticalOrientation = (orientation == ORIENTATION_PORTRAIT);
        // Despite the name, this writes parentWidth and parentHeight into the info rather than
        // returning anything.
        getWindowHeightIncludeBars(mCurrentVideoSizeInfo);

        MLog.info(TAG, "updateVideoSizeInfo called after: %s", mCurrentVideoSizeInfo);
    }

    /**
     * 设置屏幕宽高
     */
    private void getWindowHeightIncludeBars(VideoSizeInfo videoSizeInfo) {
        // For a non-Activity context the parent sizes are left at whatever values they already
        // had.
        if (mContext instanceof Activity) {
            Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
            try {
                // On API 24 and above outside multi-window, sizes come from the display mode's
                // physical width and height; inside multi-window the Display width and height
                // getters are used instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (!MultiWindowViewModel.Companion.getIS_MULTIWINDOWMODEL()) {
                        videoSizeInfo.parentWidth = display.getMode().getPhysicalWidth();
                        videoSizeInfo.parentHeight = display.getMode().getPhysicalHeight();
                    } else {
                        videoSizeInfo.parentHeight = display.getHeight();
                        videoSizeInfo.parentWidth = display.getWidth();
                    }
                } else {
                    // Below API 24 the sizes come from GlobalActivityManager.
                    videoSizeInfo.parentHeight = GlobalActivityManager.INSTANCE.getForceAcivityHieght();
                    videoSizeInfo.parentWidth = GlobalActivityManager.INSTANCE.getForceActivityWidth();
                }
            } catch (Exception e) {
                // Any exception while reading sizes falls back to ResolutionUtils screen width and
                // height.
                MLog.error(TAG, e.getLocalizedMessage());
                videoSizeInfo.parentHeight = ResolutionUtils.getScreenHeight(mContext);
                videoSizeInfo.parentWidth = ResolutionUtils.getScreenWidth(mContext);
            }
        }
    }

    /**
     * 更新videoView的布局参数和缩放方式
     *
     * @param videoView 视频播放视图
     */
    private void innerUpdateVideoLayoutParams(VideoRect videoRect, AudienceVideoView videoView) {

        //videoView布局参数
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        ViewGroup.MarginLayoutParams videoViewLayoutParams;
        // Existing margin params are edited in place; otherwise a new MarginLayoutParams is built
        // from the current ones so the margins below can be set.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            videoViewLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            videoViewLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }

        // The rectangle's left and top become margins inside the parent, e.g. left 0, top 120,
        // width 1080, height 608 places a 1080x608 view 120 pixels down.
        videoViewLayoutParams.leftMargin = videoRect.left;
        videoViewLayoutParams.topMargin = videoRect.top;
        videoViewLayoutParams.width = videoRect.width;
        videoViewLayoutParams.height = videoRect.height;
        // The view is made visible each time a layout is applied, and setLayoutParams is called so
        // the changed params take effect.
        videoView.setVisibility(View.VISIBLE);
        videoView.setLayoutParams(videoViewLayoutParams);
        //缩放方式
        videoView.setScaleMode(videoRect.videoScaleMode);
        MLog.info(TAG, "innerUpdateLayoutParams called with: videoRect: %s, videoViewLayoutParams = [" + layoutParamsToString(videoViewLayoutParams) + "]", videoRect);
    }

    /**
     * Formats only the four fields this class sets, for logging.
     */
    private String layoutParamsToString(ViewGroup.MarginLayoutParams layoutParams) {

        return "leftMargin=" + layoutParams.leftMargin + ", topMargin=" + layoutParams.topMargin + ", width=" + layoutParams.width + ", height=" + layoutParams.height;
    }

}
