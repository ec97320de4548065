/* Stand-in for UltimateAndroid common (com.marshalchen.common), not served by any registry:
 * ui.ToastUtil, the toast helper. Written from the app's calls; the int the app passes is a time
 * in milliseconds (1000 everywhere), mapped to the nearer of Android's two toast lengths. */
package com.marshalchen.common.ui;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /** Shows message in a short toast. */
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows message for about millis milliseconds (short toast up to 2.75 s, else long). */
    public static void show(Context context, String message, int millis) {
        int length = millis > 2750 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast.makeText(context, message, length).show();
    }
}
