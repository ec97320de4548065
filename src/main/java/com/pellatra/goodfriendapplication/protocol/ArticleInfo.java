/*
 * Asks for one article by articleid and receives its text, source, author and publication date
 * together with its view, praise, bad and comment counts.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;

public class ArticleInfo extends ApiRequest {
    public int articleid; //文章id
    
    public ArticleInfo() {
        super("Articles.getArticleByID");
    }
    
    public class Response implements Serializable {
        public int articleid;
        
        public String title;
        
        public String resume;
        
        public String content;  //文章内容
        
        public String originfrom; // 文章来源
        
        /**
         * Kept as a string, so any date parsing happens in the code that reads it.
         */
        public String publishdatetime; //文章的发布日期
        
        public String author; //作者
        
        public int viewcount; //浏览次数
        
        public int praise; //赞次数
        
        public int bad; //差次数
        
        public int comments; //被评论次数
        
        public int praise_bad;
    }
}
