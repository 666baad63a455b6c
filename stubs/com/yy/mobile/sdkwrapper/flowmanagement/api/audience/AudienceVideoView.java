// Stand-in for the media SDK's audience video renderer: renders nothing, keeps its scale mode.
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience;

import android.content.Context;
import android.view.View;

public class AudienceVideoView extends View {

    public static final int SCALE_MODE_FILL = 0;

    public static final int SCALE_MODE_ASPECT_FIT = 1;

    private int mScaleMode = SCALE_MODE_FILL;

    public AudienceVideoView(Context context) {
        super(context);
    }

    public void setScaleMode(int scaleMode) {
        mScaleMode = scaleMode;
    }

    public int getScaleMode() {
        return mScaleMode;
    }
}
