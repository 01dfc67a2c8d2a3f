// Stand-in for RongCloud IM (io.rong.common, not served): its log, written to android.util.Log.
package io.rong.common;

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
}
