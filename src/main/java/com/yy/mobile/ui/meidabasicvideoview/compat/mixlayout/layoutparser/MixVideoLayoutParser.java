/*
 * Lays out one mixed video whose mics sit side by side. intercept accepts any positive video size,
 * and calculateVideoViewRect sizes the view. calculateMediaVideoViewSiteCompat reuses that rect to
 * find where the video actually shows and cuts that area into equal columns.
 */
package com.yy.mobile.ui.meidabasicvideoview.compat.mixlayout.layoutparser;

import android.content.Context;

import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.AudienceVideoView;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoRect;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo;
import com.yy.mobile.ui.meidabasicvideoview.MediaVideoViewSite;

import java.util.ArrayList;
import java.util.List;

/**
 * 混画布局: one mixed video with the mics side by side in equal columns.
 */
public class MixVideoLayoutParser extends AbsVideoLayoutParser {

    @Override
    public boolean intercept(VideoSizeInfo sizeInfo) {
        // This also guards the divisions below, since a zero width or height would throw
        // ArithmeticException there.
        return sizeInfo.videoWidth > 0 && sizeInfo.videoHeight > 0;
    }

    @Override
    public String getLogTag() {
        return "MixVideoLayoutParser";
    }

    /**
     * 竖屏: the parent's width at the video's aspect ratio, filled; 横屏: the whole parent, fitted.
     */
    @Override
    public VideoRect calculateVideoViewRect(Context context, VideoSizeInfo sizeInfo) {
        VideoRect rect = new VideoRect();
        rect.width = sizeInfo.parentWidth;
        if (sizeInfo.isVerticalOrientation) {
            // Long arithmetic keeps the product from overflowing int. For example, a 320-wide
            // parent and a 640x360 video give 320*360/640 = 180.
            rect.height = (int) ((long) sizeInfo.parentWidth * sizeInfo.videoHeight / sizeInfo.videoWidth);
            rect.videoScaleMode = AudienceVideoView.SCALE_MODE_FILL;
        } else {
            rect.height = sizeInfo.parentHeight;
            rect.videoScaleMode = AudienceVideoView.SCALE_MODE_ASPECT_FIT;
        }
        return rect;
    }

    /**
     * The video's area inside the view rect, fitted and centred, split into one column a mic.
     */
    @Override
    public List<MediaVideoViewSite> calculateMediaVideoViewSiteCompat(Context context, VideoSizeInfo sizeInfo) {
        VideoRect rect = calculateVideoViewRect(context, sizeInfo);
        int width = rect.width;
        // Fit the video to the rect at full width first. In landscape 470x320 with 640x360, this
        // gives 470*360/640 = 264 after truncation; that is not over 320, so the width stays 470.
        int height = (int) ((long) width * sizeInfo.videoHeight / sizeInfo.videoWidth);
        // If the video is too tall at full width, use the full height and narrow the width to the
        // video's aspect ratio instead.
        if (height > rect.height) {
            height = rect.height;
            width = (int) ((long) height * sizeInfo.videoWidth / sizeInfo.videoHeight);
        }
        // Centre the area in the rect; left and top are never set on the rect here. For example,
        // top = (320-264)/2 = 28.
        int left = rect.left + (rect.width - width) / 2;
        int top = rect.top + (rect.height - height) / 2;
        // A count of zero or below still gives one column spanning the whole area.
        int count = Math.max(sizeInfo.videoCount, 1);
        // Integer division drops the remainder, so two columns over a 321-wide area are 160 wide
        // each and the last pixel is not covered.
        int columnWidth = width / count;
        List<MediaVideoViewSite> sites = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            sites.add(new MediaVideoViewSite(left + i * columnWidth, top, columnWidth, height));
        }
        return sites;
    }
}
