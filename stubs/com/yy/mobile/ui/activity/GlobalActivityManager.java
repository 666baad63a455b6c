// Stand-in for the host app's activity manager: the activity size that the host forces.
package com.yy.mobile.ui.activity;

public class GlobalActivityManager {

    public static final GlobalActivityManager INSTANCE = new GlobalActivityManager();

    private int mForceActivityWidth;

    private int mForceActivityHeight;

    public int getForceActivityWidth() {
        return mForceActivityWidth;
    }

    public int getForceAcivityHieght() {
        return mForceActivityHeight;
    }
}
