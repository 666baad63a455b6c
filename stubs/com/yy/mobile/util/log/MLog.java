// Stand-in for the host app's logger: writes to android.util.Log.
package com.yy.mobile.util.log;

import android.util.Log;

public class MLog {

    private static String format(String format, Object... args) {
        return args.length == 0 ? format : String.format(format, args);
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }
}
