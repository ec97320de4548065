/* Stand-in for UltimateAndroid common (com.marshalchen.common), not served by any registry:
 * commonUtils.fileUtils.PreferencesUtils under its real name, called by the older layer of the
 * app; it hands on to commonUtils.b.c, the preferences helper under its ProGuard name. */
package com.marshalchen.common.commonUtils.fileUtils;

import android.content.Context;

public class PreferencesUtils {

    public static long getLong(Context context, String key) {
        return com.marshalchen.common.commonUtils.b.c.c(context, key);
    }

    public static void putLong(Context context, String key, long value) {
        com.marshalchen.common.commonUtils.b.c.a(context, key, value);
    }
}
