package com.pellatra.goodfriendapplication.comment;

import zrc.widget.aa;

/**
 * Delegates the list's callback to a full reload of comments.
 */
class CommentRefreshListener implements aa {
    final CommentActivity activity;
    CommentRefreshListener(CommentActivity activity){
        this.activity=activity;
    }
    @Override
    public void a() {
        activity.loadComments();
    }
}
