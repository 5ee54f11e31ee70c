// Stands in for the maker's com.qxq log helper (not published): writes to Logcat.
package com.qxq.utils;

import android.util.Log;

public class QxqLogUtil {
    public static void e(String msg) {
        e("qxq", msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag == null ? "qxq" : tag, String.valueOf(msg));
    }
}
