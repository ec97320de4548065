package com.pellatra.goodfriendapplication.comment;

import zrc.widget.aa;

/**
 * Delegates the list's callback to loading the next page of comments.
 */
class CircleCommentLoadMoreListener implements aa {
    final CircleCommentActivity activity;
    CircleCommentLoadMoreListener(CircleCommentActivity activity){
        this.activity=activity;
    }
     @Override
    public void a() {
        activity.loadMoreComments();

    }
}
