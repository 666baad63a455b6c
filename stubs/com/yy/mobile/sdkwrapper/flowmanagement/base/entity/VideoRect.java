// Stand-in for the media SDK's video view rect.
package com.yy.mobile.sdkwrapper.flowmanagement.base.entity;

public class VideoRect {

    public int left, top, width, height, videoScaleMode;
}
