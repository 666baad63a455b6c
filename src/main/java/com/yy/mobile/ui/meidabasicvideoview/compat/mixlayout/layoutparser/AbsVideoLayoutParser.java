/*
 * Contract for one layout. LiveRoomActivity gives a list of these to VideoLayoutController. A
 * parser applies when intercept returns true for the size info, and it then gives the video view's
 * rect and one site per mic; getLogTag names it.
 */
package com.yy.mobile.ui.meidabasicvideoview.compat.mixlayout.layoutparser;

import android.content.Context;

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoRect;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo;
import com.yy.mobile.ui.meidabasicvideoview.MediaVideoViewSite;

import java.util.List;

/**
 * One video layout: whether it applies to the size info, the video view's rect and the mic sites.
 */
public abstract class AbsVideoLayoutParser {

    /**
     * Call the calculate methods only after this returns true: MixVideoLayoutParser divides by the
     * video size and relies on this check.
     */
    public abstract boolean intercept(VideoSizeInfo sizeInfo);

    public abstract String getLogTag();

    public abstract VideoRect calculateVideoViewRect(Context context, VideoSizeInfo sizeInfo);

    public abstract List<MediaVideoViewSite> calculateMediaVideoViewSiteCompat(Context context, VideoSizeInfo sizeInfo);
}
