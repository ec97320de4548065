/* Stand-in for UltimateAndroid common (com.marshalchen.common), not served by any registry:
 * commonUtils.logUtils.Logs, the log helper, writing to android.util.Log. Written from the
 * app's calls. */
package com.marshalchen.common.commonUtils.logUtils;

import android.util.Log;

public class Logs {

    static final String TAG = "Logs";

    /** Debug message. */
    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /** Info message. */
    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
