/*
 * Forwards the list's load-more start event to CommentActivity.loadMoreComments(). The activity
 * keeps all paging state; this listener keeps none.
 */
package com.pellatra.goodfriendapplication.comment;

import zrc.widget.ZrcListView;

class CommentLoadMoreListener implements ZrcListView.OnStartListener {
    final CommentActivity activity;
    CommentLoadMoreListener(CommentActivity activity){
        this.activity=activity;
    }
    @Override
    public void onStart() {
        activity.loadMoreComments();
    }
}
