package com.pellatra.goodfriendapplication.comment;

import zrc.widget.aa;

/**
 * Delegates the list's callback to fetching the next page of comments.
 */
class CommentLoadMoreListener implements aa {
    final CommentActivity activity;
    CommentLoadMoreListener(CommentActivity activity){
        this.activity=activity;
    }
    @Override
    public void a() {
        activity.loadMoreComments();
    }
}
