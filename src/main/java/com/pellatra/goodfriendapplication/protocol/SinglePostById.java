/*
 * Loads one circle post by its long id via Circles.getSinglePostById. The Response carries the
 * post text, images, counts and author. Its praise and reply lists reuse CirclePostList.PraiseItem
 * and CirclePostList.ReplyItem, so a change to those classes also changes how this response is
 * parsed.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;
import java.util.List;

public class SinglePostById extends ApiRequest{
    public long postid;

    public SinglePostById() {
        super("Circles.getSinglePostById");
    }

    public class Response implements Serializable {
        public long postid;
        public int userid;
        public int circleid;
        public String circletitle;
        public String postdatetime;
        public String content;
        public String location;
        public List<String> images;
        public int praisecount;
        public int replycount;
        public String headshot;
        public String nickname;
        public String updatetime;
        public List<CirclePostList.PraiseItem> praiselist;
        public List<CirclePostList.ReplyItem> replylist;
        public int userpraise;
    }
}
