/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.PlatformDb), not served by any registry: the
 * signed-in identity of one platform (user id, name, icon, token), kept in the app's
 * SharedPreferences file "sharesdk_standin" under the platform's name.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

public class PlatformDb {

    static final String PREFS = "sharesdk_standin";

    private final String platformName;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    private String get(String key) {
        Context context = ShareSDK.getContext();
        if (context == null)
            return null;
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getString(platformName + "." + key, null);
    }

    void put(String userId, String userName, String userIcon, String token) {
        Context context = ShareSDK.getContext();
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(platformName + ".userId", userId)
                .putString(platformName + ".userName", userName)
                .putString(platformName + ".userIcon", userIcon)
                .putString(platformName + ".token", token)
                .apply();
    }

    public String getUserId() {
        return get("userId");
    }

    public String getUserName() {
        return get("userName");
    }

    /** The avatar URL; the stand-in's identities have none, so "" once signed in. */
    public String getUserIcon() {
        return get("userIcon");
    }

    public String getToken() {
        return get("token");
    }
}
