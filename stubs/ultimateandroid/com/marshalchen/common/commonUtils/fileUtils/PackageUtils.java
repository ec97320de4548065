/* Stand-in for UltimateAndroid common (com.marshalchen.common), not served by any registry:
 * commonUtils.fileUtils.PackageUtils under its real name, called by the older layer of the app;
 * it hands on to commonUtils.b.b, the package helper under its ProGuard name. */
package com.marshalchen.common.commonUtils.fileUtils;

import android.content.Context;

public class PackageUtils {

    public static void install(Context context, String path) {
        com.marshalchen.common.commonUtils.b.b.a(context, path);
    }
}
