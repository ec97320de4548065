/* Stand-in for UltimateAndroid common (com.marshalchen.common), not served by any registry:
 * commonUtils.fileUtils.PreferencesUtils, the SharedPreferences helper class. Two-key-argument
 * forms use the app's default preferences; the forms with a file name use that named file.
 * Written from the app's calls. */
package com.marshalchen.common.commonUtils.fileUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesUtils {

    /** Stores a String in the default preferences. */
    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    /** Stores an int in the default preferences. */
    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    /** Stores a long in the default preferences. */
    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).commit();
    }

    /** Stores a boolean in the default preferences. */
    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    /** Stores a String in the named preferences file. */
    public static void putString(Context context, String file, String key, String value) {
        prefs(context, file).edit().putString(key, value).commit();
    }

    /** Stores a boolean in the named preferences file. */
    public static void putBoolean(Context context, String file, String key, boolean value) {
        prefs(context, file).edit().putBoolean(key, value).commit();
    }

    /** The String in the default preferences, "" when unset. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    /** The int in the default preferences, 0 when unset. */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    /** The String in the named preferences file, "" when unset. */
    public static String getString(Context context, String file, String key) {
        return prefs(context, file).getString(key, "");
    }

    /** The boolean in the named preferences file, defaultValue when unset. */
    public static boolean getBoolean(Context context, String file, String key, boolean defaultValue) {
        return prefs(context, file).getBoolean(key, defaultValue);
    }

    /** The long in the default preferences, 0 when unset. */
    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    /** The boolean in the default preferences, false when unset. */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    /** Removes every value of the named preferences file. */
    public static void clear(Context context, String file) {
        prefs(context, file).edit().clear().commit();
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }
}
