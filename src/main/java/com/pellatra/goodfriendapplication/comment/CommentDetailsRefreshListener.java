package com.pellatra.goodfriendapplication.comment;

/** 刷新监听回调 */
class CommentDetailsRefreshListener implements zrc.widget.ZrcListView.OnStartListener {
    final CommentDetailsActivity activity;

    CommentDetailsRefreshListener(CommentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.refreshReplies();
    }
}
