/*
 * Replies to a circle post through Circles.replyToCirclePost with content, a long post id, the
 * user replied to and a type code; the Response returns an int result.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;

public class SendReplyCommentToCircle extends ApiRequest{
    public String content;
    public long postid;
    public int replyuserid;
    public int type;

    public SendReplyCommentToCircle() {
        super("Circles.replyToCirclePost");
    }

    public class Response implements Serializable {
        public int result;
    }
}
