/*
 * Sends a circleid with an int type and gets back an int result.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;

public class FocusCircle extends ApiRequest {
    public int circleid;
    
    public int type;
    
    public FocusCircle() {
        super("Circles.focusCircle");
    }
    
    public class Response implements Serializable {
        public int result;
    }
}
