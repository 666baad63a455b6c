// Stand-in for the host app's template selector: whether a delayed activity start is pending.
package com.yy.mobile.ui.ylink;

public class TemplateSelector {

    private static final TemplateSelector INSTANCE = new TemplateSelector();

    private boolean mStartActivityPending;

    public static TemplateSelector getInstance() {
        return INSTANCE;
    }

    public boolean isStartActivityPending() {
        return mStartActivityPending;
    }

    public void setStartActivityPending(boolean pending) {
        mStartActivityPending = pending;
    }
}
