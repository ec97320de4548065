/*
 * Registered as a ZrcListView OnStartListener. It keeps no state of its own, so every onStart call
 * reaches the activity and overlapping calls are not filtered here.
 */
package com.pellatra.goodfriendapplication.comment;

import zrc.widget.ZrcListView;

/**
 * Delegates the list's callback to loading the next page of comments.
 */
class CircleCommentLoadMoreListener implements ZrcListView.OnStartListener {
    final CircleCommentActivity activity;
    CircleCommentLoadMoreListener(CircleCommentActivity activity){
        this.activity=activity;
    }
     @Override
    public void onStart() {
        activity.loadMoreComments();

    }
}
