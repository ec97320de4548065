/* Stand-in for UltimateAndroid common (com.marshalchen.common), not served by any registry:
 * commonUtils.uiUtils.BasicUiUtils under its real name, called by the older layer of the app;
 * it hands on to commonUtils.d.a, the screen helper under its ProGuard name. */
package com.marshalchen.common.commonUtils.uiUtils;

import android.content.Context;

public class BasicUiUtils {

    /** Also takes the int callers' values, widened to float. */
    public static int dip2px(Context context, float dp) {
        return com.marshalchen.common.commonUtils.d.a.a(context, dp);
    }
}
