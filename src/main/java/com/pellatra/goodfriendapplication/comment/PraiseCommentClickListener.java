/*
 * Sends a praise request for one comment when its praise control is tapped. It keeps the comment
 * and its row's view holder, so that PraiseCommentCallback can write the returned count into both.
 */
package com.pellatra.goodfriendapplication.comment;

import android.view.View;

import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.ArticleComments;
import com.pellatra.goodfriendapplication.protocol.PraiseArticleComment;

class PraiseCommentClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final ArticleComments.CommentItem commentItem;
    final CommentViewHolder holder;

    PraiseCommentClickListener(CommentAdapter adapter, ArticleComments.CommentItem commentItem, CommentViewHolder holder) {
        this.adapter=adapter;
        this.commentItem = commentItem;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        PraiseArticleComment postData = new PraiseArticleComment();
        postData.commentid = commentItem.commentid;
        // Each tap posts its own request with only commentid set. isSend is passed to
        // ResponseCallback as false.
        ApiClient.getInstance().post(postData, new PraiseCommentCallback(this,false));
    }
}
