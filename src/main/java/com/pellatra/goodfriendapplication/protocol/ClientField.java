/*
 * Keeps one shared set of client identity values backed by the "client_field" preferences. The
 * first getInstense call builds it; the constructor loads stored values with read and writes them
 * back with save, so a clientid generated on first launch is kept for later launches.
 */
package com.pellatra.goodfriendapplication.protocol;

import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.login2.CommonUtil;

import java.util.HashMap;
import java.util.UUID;

public class ClientField extends ApiRequest {

    private static ClientField instense;
    public String clientid;
    public int userid;
    public String logintoken;
    public String datetime;
    public String ver;

    private ClientField(){
        super(handler);
        read();
        save();
    }

    public static ClientField getInstense(){
        instense = instense==null?new ClientField():instense;
        return instense;
    }

    /**
     * Sets logged-out values, userid 0 and an empty token, in memory only; nothing is stored until
     * save is called.
     */
    public void example() {
        clientid = BasicUtils.getSharedPreferences(GFApplication.getContext(), "client_field", "clientid", UUID.randomUUID().toString());
        userid = 0;
        logintoken = "";
        datetime = CommonUtil.getCurrentTime();
        ver = BasicUtils.getVersionName(GFApplication.getContext());
    }
    
    public boolean isLogin() {
        return BasicUtils.judgeNotNull(logintoken);
    }
    
    
    public void read() {
        clientid = BasicUtils.getSharedPreferences(GFApplication.getContext(), "client_field", "clientid", UUID.randomUUID().toString());
        // The stored userid must be numeric, or Integer.parseInt throws NumberFormatException;
        // with nothing stored it falls back to "1".
        userid = Integer.parseInt(BasicUtils.getSharedPreferences(GFApplication.getContext(), "client_field", "userid", "1"));
        logintoken = BasicUtils.getSharedPreferences(GFApplication.getContext(), "client_field", "logintoken", "");
        ver = BasicUtils.getSharedPreferences(GFApplication.getContext(), "client_field", "ver", BasicUtils.getVersionName(GFApplication.getContext()));
        datetime = CommonUtil.getCurrentTime();
    }

    /**
     * Writes only clientid, userid and logintoken; ver and datetime are not stored, so read takes
     * ver from the version name unless it was saved elsewhere.
     */
    public void save() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("clientid", clientid);
        map.put("userid", userid + "");
        map.put("logintoken", logintoken);
        BasicUtils.putSharedPreferences(GFApplication.getContext(), "client_field", map);
    }
}
