/*
 * Starts a reply load-more when the list reaches its end, by forwarding the event to the
 * activity's loadMoreReplies.
 */
package com.pellatra.goodfriendapplication.comment;

import zrc.widget.ZrcListView;

class CommentDetailsLoadMoreListener implements ZrcListView.OnStartListener {
    final CommentDetailsActivity activity;

    CommentDetailsLoadMoreListener(CommentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loadMoreReplies();
    }
}
