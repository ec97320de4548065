/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.Platform), not served by any registry. There is no
 * third-party account service: authorize() completes on the main thread with an identity the
 * stand-in makes, a user id generated once per platform and kept in SharedPreferences (so the
 * same device signs in as the same user), a name such as "QQ用户1234" and a new access token.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public abstract class Platform {

    static final int ACTION_AUTHORIZING = 1;

    private final String name;
    private final String displayName;
    private final PlatformDb db;
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    protected Platform(String name, String displayName) {
        this.name = name;
        this.displayName = displayName;
        this.db = new PlatformDb(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** true turns off single sign-on through the platform's own app (the stand-in has none). */
    public void SSOSetting(boolean disabled) {
        // The flag is kept, but authorize never reads it, so sign-in is the same either way,
        // unlike ShareSDK, where true makes sign-in go through a web page instead of the
        // platform's app.
        this.ssoDisabled = disabled;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in; the listener hears onComplete (or onError before ShareSDK.initSDK) later on the main thread. */
    public void authorize() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                finishAuthorize();
            }
        });
    }

    private void finishAuthorize() {
        PlatformActionListener l = listener;
        Context context = ShareSDK.getContext();
        if (context == null) {
            if (l != null)
                l.onError(this, ACTION_AUTHORIZING, new IllegalStateException("ShareSDK.initSDK was not called"));
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PlatformDb.PREFS, Context.MODE_PRIVATE);
        String idKey = name + ".generatedId";
        String userId = prefs.getString(idKey, null);
        if (userId == null) {
            userId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString(idKey, userId).apply();
        }
        // Four digits taken from the id, so the name stays the same for the same identity.
        int digits = (userId.hashCode() & 0x7fffffff) % 10000;
        String userName = displayName + "用户" + String.format("%04d", digits);
        String token = UUID.randomUUID().toString().replace("-", "");
        db.put(userId, userName, "", token);

        HashMap<String, Object> res = new HashMap<String, Object>();
        res.put("id", userId);
        res.put("nickname", userName);
        res.put("icon", "");
        if (l != null)
            l.onComplete(this, ACTION_AUTHORIZING, res);
    }
}
