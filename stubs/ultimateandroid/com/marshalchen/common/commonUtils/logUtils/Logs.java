/* Stand-in for UltimateAndroid common (com.marshalchen.common), not served by any registry:
 * commonUtils.logUtils.Logs under its real name, called by the older layer of the app; it hands
 * on to logUtils.a, the same helper under its ProGuard name. */
package com.marshalchen.common.commonUtils.logUtils;

public class Logs {

    public static void d(String message) {
        a.a(message);
    }
}
