package com.pellatra.goodfriendapplication.comment;

/** 刷新监听回调 */
class CommentRefreshListener2 implements zrc.widget.ZrcListView.OnStartListener {
    final CommentDetailsActivity activity;

    CommentRefreshListener2(CommentDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.refreshReplies();
    }
}
