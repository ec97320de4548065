/*
 * Pages through the comments on one article: articleid picks the article, offset and size pick the
 * window, and the reply lists CommentItem entries.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;
import java.util.List;

public class ArticleComments extends ApiRequest {
    public int articleid;
    
    public int offset;
    
    public int size;
    
    public ArticleComments() {
        super("Articles.getCommentsByArticleID");
    }
    
    public class Response implements Serializable {
        
        public List<CommentItem> list;
        
    }
    
    /**
     * commentid identifies each comment, while replys and praise arrive as ready counts; content
     * and the timestamp are plain strings.
     */
    public class CommentItem implements Serializable {
        public int userid; //颁发人用户
        
        public int articleid; //文章ID
        
        public int commentid; //评论ID
        
        public String content; //评论内容
        
        public String nickname; //颁发人昵称
        
        public String headshot; //颁发人头像
        
        public String createdatetime; //评论时间
        
        public int replys;  //评论人数
        
        public int praise; //被赞次数
        
    }
}
