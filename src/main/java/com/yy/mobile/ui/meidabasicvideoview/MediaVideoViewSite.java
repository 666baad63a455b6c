/*
 * Mutable pixel rectangle (left and top offsets, plus width and height) with no checks, so zero or
 * negative sizes are stored as given. MixVideoLayoutParser makes one for each mic column, and
 * toString prints all four fields.
 */
package com.yy.mobile.ui.meidabasicvideoview;

/**
 * Where one mic's video shows.
 */
public class MediaVideoViewSite {

    public int left;

    public int top;

    public int width;

    public int height;

    public MediaVideoViewSite(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "MediaVideoViewSite{left=" + left + ", top=" + top + ", width=" + width + ", height=" + height + "}";
    }
}
