/* Stand-in for UltimateAndroid common (com.marshalchen.common), not served by any registry:
 * commonUtils.b.b, the package helper class under its ProGuard name (hands an APK file to the
 * system installer). Written from the app's calls. */
package com.marshalchen.common.commonUtils.b;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class b {

    /** Opens the system installer on the APK at path. */
    public static void a(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
