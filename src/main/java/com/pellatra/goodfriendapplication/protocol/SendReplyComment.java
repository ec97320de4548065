/*
 * Sends a reply to an article comment via Articles.postArticleCommentReply, naming the comment and
 * the user replied to; the Response returns an int result.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;

//文章回复
public class SendReplyComment extends ApiRequest{
    public String content;
    public int commentid;
    public int replyuserid;


    public SendReplyComment() {
        super("Articles.postArticleCommentReply");
    }

    public class Response implements Serializable {
        public int result;
    }
}
