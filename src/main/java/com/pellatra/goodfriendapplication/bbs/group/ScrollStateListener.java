package com.pellatra.goodfriendapplication.bbs.group;

import com.pellatra.goodfriendapplication.app.AppServices;
import zrc.widget.ZrcAbsListView;

class ScrollStateListener implements zrc.widget.y {
    final GroupActivity activity;

    ScrollStateListener(GroupActivity groupActivity) {
        this.activity = groupActivity;
    }

    /**
     * Position updates are ignored.
     */
    @Override
    public void a(ZrcAbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Any scroll state change first saves the draft and hides the input. State 0 runs e() only
     * when c() and f() both hold. States 1 and 2 run d() only when b() holds and f() does not.
     */
    @Override
    public void a(ZrcAbsListView listView, int scrollState) {
        this.activity.saveDraftAndHide();
        switch (scrollState) {
            case 0:
                if (AppServices.getInstance().bitmapUtils.c() && AppServices.getInstance().bitmapUtils.f()) {
                    AppServices.getInstance().bitmapUtils.e();
                    return;
                }
                return;
            case 1:
            case 2:
                if (AppServices.getInstance().bitmapUtils.b() && !AppServices.getInstance().bitmapUtils.f()) {
                    AppServices.getInstance().bitmapUtils.d();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
