/*
 * Reloads the first page of circle replies when the list's pull-to-refresh starts, by calling
 * loadComments on the activity.
 */
package com.pellatra.goodfriendapplication.comment;

import zrc.widget.ZrcListView;

class CircleRefreshListener implements ZrcListView.OnStartListener {
    final CircleCommentActivity activity;

    CircleRefreshListener(CircleCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loadComments();
    }
}
