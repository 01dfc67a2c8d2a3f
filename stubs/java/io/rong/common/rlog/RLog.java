// Stand-in for RongCloud IM (io.rong.common.rlog, not served): its log, written to android.util.Log.
package io.rong.common.rlog;

import android.util.Log;

public class RLog {
    private RLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
