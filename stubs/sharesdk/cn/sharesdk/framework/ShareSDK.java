/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK), not served by any registry. Written
 * from the app's calls: initSDK(Context) keeps the application context, getPlatform(name) hands
 * out one Platform per name (QQ, Wechat, SinaWeibo), whose authorize() signs in with an identity
 * the stand-in makes (see Platform).
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static Context context;
    private static final Map<String, Platform> platforms = new HashMap<String, Platform>();

    public static synchronized void initSDK(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    static synchronized Context getContext() {
        return context;
    }

    /** The platform of that name, or null for a name the stand-in does not know. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (QQ.NAME.equals(name))
                platform = new QQ();
            else if (Wechat.NAME.equals(name))
                platform = new Wechat();
            else if (SinaWeibo.NAME.equals(name))
                platform = new SinaWeibo();
            else
                return null;
            platforms.put(name, platform);
        }
        return platform;
    }
}
