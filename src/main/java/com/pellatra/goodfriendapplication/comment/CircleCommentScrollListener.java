/*
 * Reacts to scroll-state changes in the circle reply list. It hides the soft keyboard and undoes
 * any reply target picked by tapping a row, clearing the input hint and the selected position.
 * onScroll does nothing.
 */
package com.pellatra.goodfriendapplication.comment;

import com.pellatra.goodfriendapplication.app.AppServices;

import zrc.widget.ZrcAbsListView;
import zrc.widget.ZrcListView;

class CircleCommentScrollListener implements ZrcListView.OnScrollListener {
    final CircleCommentActivity activity;
    CircleCommentScrollListener(CircleCommentActivity activity){
        this.activity=activity;
    }
    @Override
    public void onScrollStateChanged(ZrcAbsListView zrcAbsListView, int scrollState) {
        AppServices.getInstance().inputMethodManager.hideSoftInputFromWindow(activity.inputEdit.getWindowToken(), 0);
        activity.inputEdit.setHint("");
        // -1 means no row is selected. Every scroll-state change clears the choice that
        // CircleReplyItemClickListener made, even a scroll that started and stopped without
        // moving.
        activity.selectedPosition=-1;
    }

    @Override
    public void onScroll(ZrcAbsListView zrcAbsListView, int firstVisibleItem,
                  int visibleItemCount, int totalItemCount) {

    }
}
