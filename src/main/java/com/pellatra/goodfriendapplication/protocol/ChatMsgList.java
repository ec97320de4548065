/*
 * Fetches chat messages with the user in userid, narrowed by opt, the dt string and a page size;
 * the reply holds the messages plus that user's nickname and headshot in userdata.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;
import java.util.List;

public class ChatMsgList extends ApiRequest {
    public int userid;
    
    public int opt;
    
    public String dt;
    
    public int size; //一页大小
    
    public ChatMsgList() {
        super("Chat.getMsgList");
    }
    
    public class Response implements Serializable {
        public List<Msg> list;
        public UserData userdata;
    }
    
    public class UserData implements Serializable {
        public int userid;
        
        
        public String nickname;
        
        public String headshot;
    }
    
    /**
     * Each message records both sendid and receiveid, so its direction can be told by comparing
     * them with the current user's id.
     */
    public class Msg implements Serializable {
        public int sendid;
        
        public int receiveid;
        
        public String senddatetime;
        
        public String content;
        
        public int msgtype;
    }
}
