/*
 * Hides the soft keyboard whenever the comment list's scroll state changes. Unlike
 * CircleCommentScrollListener, it leaves the input hint and any selection alone, and onScroll does
 * nothing.
 */
package com.pellatra.goodfriendapplication.comment;

import com.pellatra.goodfriendapplication.app.AppServices;

import zrc.widget.ZrcAbsListView;
import zrc.widget.ZrcListView;

class CommentScrollListener implements ZrcListView.OnScrollListener {
    final CommentActivity activity;
    CommentScrollListener(CommentActivity activity){
        this.activity=activity;
    }
    @Override
    public void onScrollStateChanged(ZrcAbsListView zrcAbsListView, int scrollState) {
        // A flags value of 0 adds no extra conditions to the hide request.
        AppServices.getInstance().inputMethodManager.hideSoftInputFromWindow(activity.inputEdit.getWindowToken(), 0);
    }

    @Override
    public void onScroll(ZrcAbsListView zrcAbsListView, int firstVisibleItem,
                  int visibleItemCount, int totalItemCount) {

    }
}
