// Stand-in for the media SDK's video size info.
package com.yy.mobile.sdkwrapper.flowmanagement.base.entity;

public class VideoSizeInfo {

    public int videoWidth, videoHeight, videoCount, parentWidth, parentHeight;

    public boolean isVerticalOrientation;

    @Override
    public String toString() {
        return "VideoSizeInfo{video=" + videoWidth + "x" + videoHeight + ", videoCount=" + videoCount + ", parent=" + parentWidth + "x" + parentHeight + ", isVerticalOrientation=" + isVerticalOrientation + "}";
    }
}
