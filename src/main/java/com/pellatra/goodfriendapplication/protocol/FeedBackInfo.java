/*
 * Sends a feedback message with a nickname and content; the reply's result is a string, unlike the
 * int result of the other requests here.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;

public class FeedBackInfo extends ApiRequest {
    public String nickname;
    
    public String content;
    
    public FeedBackInfo() {
        super("System.userFeedback");
    }
    
    public class Response implements Serializable {
        public String result;
    }
}
