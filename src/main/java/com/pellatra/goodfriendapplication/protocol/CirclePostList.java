/*
 * Requests a page of circle posts: circleid and the four int selectors choose which posts, while
 * offset and size choose the window. Each PostItem embeds its images, replies and praises, so one
 * reply can fill a post together with its discussion.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;
import java.util.List;

public class CirclePostList extends ApiRequest {
    public int offset;
    
    public int size;
    
    public int circleid; //圈子ID
    
    public int getUserPosts; //取出用户自己的发布的帖子
    
    public int getUserJoinPosts; //取出用户自己的跟帖的帖子
    
    public int getFriendPosts; //取出用户朋友含自己的发布的帖子
    
    public int getHotPosts;
    
    public CirclePostList() {
        super("Circles.getCirclePostList");
    }
    
    public class Response implements Serializable {
        public List<PostItem> list;
    }
    
    public class PostItem implements Serializable {
        public String nickname;
        
        public String headshot;
        
        public String content;
        
        public String updatetime;
        
        public List<String> images;
        
        public int circleid;
        
        public int userid;
        
        public String postdatetime;
        
        /**
         * A long, matching CircleReplyComments.postid, so a post's id can be passed there
         * unchanged to request its replies.
         */
        public long postid;
        
        public int userpraise;
        
        public int replycount;
        
        public int praisecount; //被顶次数
        
        public String location; //地址
        
        public String circletitle;
        
        public List<ReplyItem> replylist; //回复列表
        
        public List<PraiseItem> praiselist; //顶过列表
    }
    
    /**
     * Static, unlike the other nested classes, so it can be created without a CirclePostList
     * instance; replyid is a string while the user ids are ints.
     */
    public static class ReplyItem implements Serializable {
        public int type;
        
        public int userid; //回复人
        
        public int replyuserid; //被回复用户
        
        public String content; //回复内容
        
        public String nickname;
        
        public String replynickname; //被回复用户
        
        public String replyid;
    }
    
    public class PraiseItem implements Serializable {
        public int userid; //顶贴用户
        
        public String nickname;
    }
}
