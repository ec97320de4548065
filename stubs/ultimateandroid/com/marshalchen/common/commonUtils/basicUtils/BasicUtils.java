/* Stand-in for UltimateAndroid common (com.marshalchen.common), not served by any registry:
 * commonUtils.basicUtils.BasicUtils, the basic helper class (judge-not-null checks, starting an
 * activity by class, the app's version name, and String values in named SharedPreferences files).
 * Written from the app's calls. */
package com.marshalchen.common.commonUtils.basicUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.Map;

public class BasicUtils {

    /** True when the text is neither null nor empty. */
    public static boolean judgeNotNull(String text) {
        return text != null && text.length() > 0;
    }

    /** True when the list is neither null nor empty. */
    public static boolean judgeNotNull(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /** True when the object is not null. */
    public static boolean judgeNotNull(Object object) {
        return object != null;
    }

    /** The versionName of the running package, or "" when the package manager has none. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Starts the activity of the given class. */
    public static void sendIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The String stored under key in the preferences file, or "" when there is none. */
    public static String getSharedPreferences(Context context, String file, String key) {
        return getSharedPreferences(context, file, key, "");
    }

    /** The String stored under key in the preferences file, or defaultValue when there is none. */
    public static String getSharedPreferences(Context context, String file, String key, String defaultValue) {
        return prefs(context, file).getString(key, defaultValue);
    }

    /** Stores every entry of the map as a String in the preferences file. */
    public static void putSharedPreferences(Context context, String file, Map<String, String> values) {
        SharedPreferences.Editor editor = prefs(context, file).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
    }

    /** Stores value under key in the preferences file. */
    public static void putSharedPreferences(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).commit();
    }

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }
}
