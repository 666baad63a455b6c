// Stand-in for the host app's multi-window state, in the shape of a Kotlin companion object.
package com.yy.mobile.ui.activity;

public class MultiWindowViewModel {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private boolean IS_MULTIWINDOWMODEL;

        public boolean getIS_MULTIWINDOWMODEL() {
            return IS_MULTIWINDOWMODEL;
        }

        public void setIS_MULTIWINDOWMODEL(boolean multiWindow) {
            IS_MULTIWINDOWMODEL = multiWindow;
        }
    }
}
