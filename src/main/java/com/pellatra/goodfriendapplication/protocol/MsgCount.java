/*
 * Asks Message.getMsgCount for the number of messages of a given type; the Response holds a single
 * int count.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;

public class MsgCount extends ApiRequest{

    public int type;

    public MsgCount() {
        super("Message.getMsgCount");
    }

    public class Response implements Serializable {
        public int count;
    }
}
