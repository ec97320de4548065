/* Stand-in for UltimateAndroid common (com.marshalchen.common), not served by any registry:
 * commonUtils.basicUtils.BasicUtils under its real name, called by the older layer of the app;
 * it hands on to commonUtils.a.a, the same helpers under their ProGuard names. */
package com.marshalchen.common.commonUtils.basicUtils;

import android.content.Context;

import java.util.List;

public class BasicUtils {

    public static boolean judgeNotNull(String text) {
        return com.marshalchen.common.commonUtils.a.a.a(text);
    }

    public static boolean judgeNotNull(List<?> list) {
        return com.marshalchen.common.commonUtils.a.a.a(list);
    }

    public static String getVersionName(Context context) {
        return com.marshalchen.common.commonUtils.a.a.a(context);
    }

    public static void sendIntent(Context context, Class<?> cls) {
        com.marshalchen.common.commonUtils.a.a.a(context, cls);
    }
}
