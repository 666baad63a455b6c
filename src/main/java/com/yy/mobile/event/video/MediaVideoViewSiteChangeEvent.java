/*
 * Plain holder with public, mutable fields; the tests receive one on RxBus for each layout and
 * check both sites.
 */
package com.yy.mobile.event.video;

import com.yy.mobile.ui.meidabasicvideoview.MediaVideoViewSite;

/**
 * 视频位置变化事件: where the first and second mic's videos show; an unset site is null.
 */
public class MediaVideoViewSiteChangeEvent {

    public MediaVideoViewSite firstMicVideoViewSite;

    public MediaVideoViewSite secondMicVideoViewSite;
}
