/*
 * Holds process-wide flags, read once from manifest meta-data through DeviceInfo when
 * GFApplication starts. setting overwrites all three fields, so their initial values hold only
 * until it runs.
 */
package com.pellatra.goodfriendapplication.app;

import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.login2.DeviceInfo;

public class AppConfig {


    public static boolean debuggable = true;
    public static boolean encryptionEnabled = true;//是否开启数据加密传输
    public static String  aesKey ="";

    /**
     * Needs GFApplication.getContext() to be set. debuggable becomes false only when buildtype
     * equals release exactly, so a missing value leaves it on. Encryption is on only when d equals
     * t, so a missing d turns it off. aesKey takes whatever k returns.
     */
    public static void setting(){
        String buildtype = DeviceInfo.getInstance(GFApplication.getContext()).getValue("buildtype");
        if("release".equals(buildtype)) {
            debuggable =false ;
        }else{
            debuggable =true;
        }
        String def = DeviceInfo.getInstance(GFApplication.getContext()).getValue("d");
        if("t".equals(def)){
            encryptionEnabled = true;
        }else{
            encryptionEnabled = false;
        }

        aesKey =DeviceInfo.getInstance(GFApplication.getContext()).getValue("k");
    }

}
