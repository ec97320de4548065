package com.pellatra.goodfriendapplication.protocol;

public abstract class ApiRequest {

    public static String handler;

    /**
     * Each subclass passes its server method name, as Category.method.
     */
    public ApiRequest(String handler) {
        this.handler = handler;
    }
}
