/*
 * Holds the Response shape for an upload token, made of the token string and a long timestamp;
 * unlike the request classes here it does not extend ApiRequest.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;

/**
 * uptoken
 */
public class QNUptoken {
    public QNUptoken() {
    }

    public class Response implements Serializable{
        public String uptoken;
        public long timestamp;


    }


}
