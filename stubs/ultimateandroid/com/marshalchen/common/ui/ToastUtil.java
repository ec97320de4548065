/* Stand-in for UltimateAndroid common (com.marshalchen.common), not served by any registry:
 * ui.ToastUtil. The app calls it with ProGuard member names (a); they hand on to ui.bc, the toast
 * helper. */
package com.marshalchen.common.ui;

import android.content.Context;

public class ToastUtil {

    public static void a(Context context, String message) {
        bc.a(context, message);
    }

    public static void a(Context context, String message, int millis) {
        bc.a(context, message, millis);
    }
}
