package com.pellatra.goodfriendapplication.comment;

import zrc.widget.ZrcListView;

/**
 * Delegates the list's callback to loading the next page of comments.
 */
class CircleCommentRefreshListener implements ZrcListView.OnStartListener {
    final CircleCommentActivity activity;
    CircleCommentRefreshListener(CircleCommentActivity activity){
        this.activity=activity;
    }
     @Override
    public void onStart() {
        activity.loadMoreComments();

    }
}
