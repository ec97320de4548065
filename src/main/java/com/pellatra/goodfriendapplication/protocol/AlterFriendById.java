/*
 * Sends a relation type, an extra string and the target userid; the reply carries a single int
 * result.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;

public class AlterFriendById extends ApiRequest {
    public int type; //消除关系类型
    
    public String extra;
    
    public int userid;
    
    public AlterFriendById() {
        super("Users.alterFriendById");
    }
    
    public class Response implements Serializable {
        
        public int result;
    }
}
