package com.pellatra.goodfriendapplication.bbs.group;

import zrc.widget.ZrcAbsListView;

class ScrollStateListener implements zrc.widget.ZrcListView.OnScrollListener {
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
     * Any scroll state change first saves the draft and hides the input. State 0 runs e() only
     * when c() and f() both hold. States 1 and 2 run d() only when b() holds and f() does not.
     */
    @Override
    public void onScrollStateChanged(ZrcAbsListView listView, int scrollState) {
        this.activity.saveDraftAndHide();
        switch (scrollState) {
            case 0:
                if (com.pellatra.goodfriendapplication.app.AppServices.getInstance().bitmapUtils.c() && com.pellatra.goodfriendapplication.app.AppServices.getInstance().bitmapUtils.f()) {
                    com.pellatra.goodfriendapplication.app.AppServices.getInstance().bitmapUtils.e();
                    return;
                }
                return;
            case 1:
            case 2:
                if (com.pellatra.goodfriendapplication.app.AppServices.getInstance().bitmapUtils.b() && !com.pellatra.goodfriendapplication.app.AppServices.getInstance().bitmapUtils.f()) {
                    com.pellatra.goodfriendapplication.app.AppServices.getInstance().bitmapUtils.d();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
