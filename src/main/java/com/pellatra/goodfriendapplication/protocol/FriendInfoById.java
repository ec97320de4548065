/*
 * Fetches one user's profile by userid; the reply gives the relation as an int, a Userinfo with
 * profile fields and a post count, and a list of image strings.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;
import java.util.List;

public class FriendInfoById extends ApiRequest {
    public int userid;
    
    
    public FriendInfoById() {
        super("Users.getFriendInfoById");
    }
    
    
    public class Response implements Serializable {
        public int relation;
        
        public Userinfo userinfo;
        
        public List<String> images;
    }
    
    /**
     * birthday, sex and city are plain strings, so any parsing or formatting belongs to the code
     * that reads them.
     */
    public class Userinfo implements Serializable {
        
        public int post_count; //发布帖子数量
        
        public String sex;
        
        public String username;
        
        public String nickname;
        
        public String headshot;
        
        public String city;
        
        public String birthday;
        
        public int ap;
        
        public int userid;
        
        public String signature;
        
        public String nation;
        
    }
}
