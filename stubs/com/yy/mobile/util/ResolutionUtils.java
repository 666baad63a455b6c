// Stand-in for the host app's screen size helper: reads the display metrics.
package com.yy.mobile.util;

import android.content.Context;

public class ResolutionUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
