/*
 * Forwards the list's refresh start event to CommentActivity.loadComments(). It keeps no state of
 * its own.
 */
package com.pellatra.goodfriendapplication.comment;

import zrc.widget.ZrcListView;

class CommentRefreshListener implements ZrcListView.OnStartListener {
    final CommentActivity activity;
    CommentRefreshListener(CommentActivity activity){
        this.activity=activity;
    }
    @Override
    public void onStart() {
        activity.loadComments();
    }
}
