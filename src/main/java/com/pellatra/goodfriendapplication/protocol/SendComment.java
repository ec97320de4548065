/*
 * Posts comment text on an article to Articles.postArticleComment; the Response returns an int
 * result.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;

public class SendComment extends ApiRequest{
    public String content;
    public int articleid;


    public SendComment() {
        super("Articles.postArticleComment");
    }

    public class Response implements Serializable {
        public int result;

    }
}
