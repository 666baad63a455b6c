// Stand-in for the host app's error helper: throws in a debug build, else logs.
package com.yy.mobile.util.exception;

import com.yy.mobile.plugin.pluginunionlive.BuildConfig;
import com.yy.mobile.util.log.MLog;

public class ExceptionUtil {

    public static void throwOrWriteLog(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            throw new IllegalStateException(msg);
        }
        MLog.error(tag, msg);
    }
}
