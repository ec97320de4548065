package com.pellatra.goodfriendapplication.protocol;

public abstract class ApiRequest {

    public static String handler;
    /** This request's own method name; the static handler is the one the newest request set. */
    transient String method;

    /**
     * Each subclass passes its server method name, as Category.method.
     */
    public ApiRequest(String handler) {
        this.handler = handler;
        method = handler;
    }
}
