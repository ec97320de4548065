/*
 * Pages through replies under one article comment via Articles.getReplyByCommentID, using offset
 * and size. The Response pairs the parent comment, reusing ArticleComments.CommentItem, with a
 * list of ReplyItem entries. Each ReplyItem also carries its commentid and articleid.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;
import java.util.List;

public class ReplyComments extends ApiRequest{
    public int commentid;
    public int offset;
    public int size;

    public ReplyComments() {
        super("Articles.getReplyByCommentID");
    }

    public class Response implements Serializable {
        /**
         * Parsed with ArticleComments' own item type, so a change to that class changes how this
         * head is read.
         */
        public ArticleComments.CommentItem head;
        public List<ReplyItem> list;
    }

    public class ReplyItem implements Serializable {
        public int replyid;
        public int userid;
        public String nickname;
        public String headshot;
        public String content;
        public String createdatetime;
        public int replyuserid;
        public String replynickname;
        public int articleid;
        public String title;
        public int commentid;
    }
}
