/* Stand-in for UltimateAndroid common (com.marshalchen.common), not served by any registry:
 * commonUtils.logUtils.a, the log helper (Logs) under its ProGuard name, writing to
 * android.util.Log. Written from the app's calls. */
package com.marshalchen.common.commonUtils.logUtils;

import android.util.Log;

public class a {

    static final String TAG = "Logs";

    /** Debug message. */
    public static void a(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /** Info message. */
    public static void c(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
