/*
 * Requests a user's comments under "Articles.getUserComments", paged by offset and size along with
 * a type code. The reply's list parses into UserCommentItem objects, each tying one comment to its
 * article, catalog and comment and praise counts.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;
import java.util.List;

//----------------------------------------------
// 我的评论
//----------------------------------------------
public class UserComments extends ApiRequest {

    public UserComments() {
        super("Articles.getUserComments");
    }

    public int offset;//offset,取到size的数量
    public int size;//每次返回的数量
    public int type;

    public class Response implements Serializable {
        public List<UserCommentItem> list;
    }

    public class UserCommentItem implements Serializable {
        public String createdatetime;//评论的时间
        public String content;//评论的内容
        public String title;//文章标题
        public int articleid;//文章ID
        public String catalog;//栏目
        public int commentid;//评论ID
        public int comments;//文章评论的总数
        public int praise;
    }
}
