/*
 * Scroll listener for HotTopicFragment's list that hides the comment editor on every scroll-state
 * change and pauses the bitmapUtils image loader while the list moves, resuming it once the list
 * is idle.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.widget.AbsListView;

import com.pellatra.goodfriendapplication.app.AppServices;
import zrc.widget.ZrcAbsListView;
import zrc.widget.ZrcListView;

class ScrollStateListener implements ZrcListView.OnScrollListener {
    final HotTopicFragment fragment;

    ScrollStateListener(HotTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(ZrcAbsListView absListView, int scrollState) {
        fragment.hideCommentEdit();
        // Flinging and touch scrolling share one branch. pause() is only called while supportPause() holds and isPaused() is false,
        // and resume() only while supportResume() and isPaused() both hold.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                // bitmapUtils comes from AppServices.getInstance(), the same object
                // CircleCatalogAdapter and MemberListAdapter load images through, so a pause here
                // holds back their loads too.
                if (AppServices.getInstance().bitmapUtils.supportPause()) {
                    if (!AppServices.getInstance().bitmapUtils.isPaused()) {
                        AppServices.getInstance().bitmapUtils.pause();
                    }
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                if (AppServices.getInstance().bitmapUtils.supportResume()) {
                    if (AppServices.getInstance().bitmapUtils.isPaused()) {
                        AppServices.getInstance().bitmapUtils.resume();
                    }
                }
                break;
            // Any other state changes nothing beyond hiding the editor.
            default:
                break;
        }
    }

    /**
     * Position updates are ignored; all work happens on state changes.
     */
    @Override
    public void onScroll(ZrcAbsListView absListView, int firstVisibleItem,
                  int visibleItemCount, int totalItemCount) {

    }
}
