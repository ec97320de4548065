package com.pellatra.goodfriendapplication.comment;

/**
 * Load-more listener for the reply list. Fetches the page after the replies already held.
 */
class CommentDetailsLoadMoreListener implements zrc.widget.ZrcListView.OnStartListener {
    final CommentDetailsActivity activity;

    CommentDetailsLoadMoreListener(CommentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loadMoreReplies();
    }
}
