/*
 * Sends a praise for one article comment, chosen by commentid, to Praise.praiseArticleComment; the
 * Response returns int result and praise values.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;

//对评论评论赞
public class PraiseArticleComment extends ApiRequest{
    public int commentid;


    public PraiseArticleComment() {
        super("Praise.praiseArticleComment");
    }

    public class Response implements Serializable {
        public int result;
        public int praise;


    }
}
