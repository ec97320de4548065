/*
 * Pages through the replies to one post given by postid; each PostReplyItem names both the replier
 * and the user being answered, with a nickname and headshot for each.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;
import java.util.List;

public class CircleReplyComments extends ApiRequest {
    public long postid; //圈帖ID
    
    public int offset;
    
    public int size;
    
    public CircleReplyComments() {
        super("Circles.getPostReplyByPostID");
    }
    
    public class Response implements Serializable {
        public List<PostReplyItem> list;
    }
    
    public class PostReplyItem implements Serializable {
        
        public String headshot; //回复人
        
        /**
         * Kept as a string, like the other timestamps in these reply types.
         */
        public String postdatetime;
        
        public String nickname; //回复人
        
        public String replynickname; //被回复人
        
        public String replyheadshot; // 被回复人头像
        
        public String content;
        
        public int type;
        
        public int replyuserid; //被回复用户ID
        
        public int userid;
        
    }
}
