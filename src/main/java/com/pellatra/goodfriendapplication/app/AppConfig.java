package com.pellatra.goodfriendapplication.app;

import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.login2.DeviceInfo;

public class AppConfig {


    public static boolean debuggable = true;
    public static boolean testEnabled = true;//是否开启数据加密传输
    public static String  apiKey ="";

    public static void setting(){
        String buildtype = DeviceInfo.getInstance(GFApplication.getContext()).getValue("buildtype");
        if("release".equals(buildtype)) {
            debuggable =false ;
        }else{
            debuggable =true;
        }
        String def = DeviceInfo.getInstance(GFApplication.getContext()).getValue("d");
        if("t".equals(def)){
            testEnabled = true;
        }else{
            testEnabled = false;
        }

        apiKey =DeviceInfo.getInstance(GFApplication.getContext()).getValue("k");
    }

}
