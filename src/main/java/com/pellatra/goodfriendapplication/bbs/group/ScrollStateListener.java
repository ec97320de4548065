package com.pellatra.goodfriendapplication.bbs.group;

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
     * Any scroll state change first saves the draft and hides the input. State 0 runs resume() only
     * when supportResume() and isPaused() both hold. States 1 and 2 run pause() only when
     * supportPause() holds and isPaused() does not.
     */
    @Override
    public void onScrollStateChanged(ZrcAbsListView listView, int scrollState) {
        this.activity.saveDraftAndHide();
        switch (scrollState) {
            case 0:
                if (AppServices.getInstance().bitmapUtils.supportResume() && AppServices.getInstance().bitmapUtils.isPaused()) {
                    AppServices.getInstance().bitmapUtils.resume();
                    return;
                }
                return;
            case 1:
            case 2:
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
