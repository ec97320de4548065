package com.pellatra.goodfriendapplication.common;

import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.utils.PhoneUtil;

public class Constant {


    public static boolean isDebug = true;
    public static boolean isDefense = true;//是否开启数据加密传输
    public static String  DEF_KEY ="";

    public static void setting(){
        String buildtype = PhoneUtil.getInstance(GFApplication.getApp_context()).getMetaData("buildtype");
        if("release".equals(buildtype)) {
            isDebug =false ;
        }else{
            isDebug =true;
        }
        String def = PhoneUtil.getInstance(GFApplication.getApp_context()).getMetaData("d");
        if("t".equals(def)){
            isDefense = true;
        }else{
            isDefense = false;
        }

        DEF_KEY =PhoneUtil.getInstance(GFApplication.getApp_context()).getMetaData("k");
    }

}
