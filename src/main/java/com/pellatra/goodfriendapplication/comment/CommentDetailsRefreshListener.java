/*
 * Passes each ZrcListView start event on to CommentDetailsActivity.refreshReplies and keeps no
 * state between calls.
 */
package com.pellatra.goodfriendapplication.comment;

import zrc.widget.ZrcListView;

/** 刷新监听回调 */
class CommentDetailsRefreshListener implements ZrcListView.OnStartListener {
    final CommentDetailsActivity activity;

    CommentDetailsRefreshListener(CommentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.refreshReplies();
    }
}
