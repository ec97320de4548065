package com.pellatra.goodfriendapplication.bbs.group;

import android.widget.AbsListView;

import com.pellatra.goodfriendapplication.app.AppServices;
import zrc.widget.ZrcAbsListView;
import zrc.widget.ZrcListView;

class ScrollStateListener implements ZrcListView.OnScrollListener {
    final GroupActivity activity;

    ScrollStateListener(GroupActivity groupActivity) {
        this.activity = groupActivity;
    }

    /**
     * Position updates are ignored.
     */
    @Override
    public void onScroll(ZrcAbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Any scroll state change first saves the draft and hides the input. The idle state runs
     * resume() only when supportResume() and isPaused() both hold. Touch scrolling and flinging run
     * pause() only when supportPause() holds and isPaused() does not.
     */
    @Override
    public void onScrollStateChanged(ZrcAbsListView listView, int scrollState) {
        this.activity.saveDraftAndHide();
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                if (AppServices.getInstance().bitmapUtils.supportResume() && AppServices.getInstance().bitmapUtils.isPaused()) {
                    AppServices.getInstance().bitmapUtils.resume();
                    return;
                }
                return;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                if (AppServices.getInstance().bitmapUtils.supportPause() && !AppServices.getInstance().bitmapUtils.isPaused()) {
                    AppServices.getInstance().bitmapUtils.pause();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
