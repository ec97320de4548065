package com.pellatra.goodfriendapplication.comment;

import com.pellatra.goodfriendapplication.app.AppServices;

import zrc.widget.ZrcAbsListView;
import zrc.widget.y;

/**
 * Hides the keyboard on every scroll-state change. Unlike the circle screen, the hint is kept.
 */
class CommentScrollListener implements y {
    final CommentActivity activity;
    CommentScrollListener(CommentActivity activity){
        this.activity=activity;
    }
    @Override
    public void a(ZrcAbsListView zrcAbsListView, int scrollState) {
        AppServices.getInstance().inputMethodManager.hideSoftInputFromWindow(activity.inputEdit.getWindowToken(), 0);
    }

    /**
     * This callback is deliberately left empty.
     */
    @Override
    public void a(ZrcAbsListView zrcAbsListView, int firstVisibleItem,
                  int visibleItemCount, int totalItemCount) {

    }
}
