/*
 * Carries device, channel and location details to System.initClient, all as strings, and declares
 * a Response with a back host and a numeric server status.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;

public class InitNetWork extends ApiRequest{

    public String imei;
    public String imsi;
    public String clientid;
    public String channelid;
    /**
     * Latitude and longitude are strings, so the caller formats the numbers before sending.
     */
    public String latitude;
    public String longitude;
    public String model_type;
    public String os;

    public InitNetWork() {
        super("System.initClient");
    }

    public class Response implements Serializable{
        public String back_host;
        public int server_status;


    }
}
