/*
 * Sends one chat message of a given msgtype and content to the user in receiveid; the reply is an
 * int result.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;

public class ChatMsg extends ApiRequest {
    public int msgtype;
    
    public int receiveid;
    
    public String content;
    
    public ChatMsg() {
        super("Chat.sendMsg");
    }
    
    public class Response implements Serializable{
    
    public int result;
}
}
