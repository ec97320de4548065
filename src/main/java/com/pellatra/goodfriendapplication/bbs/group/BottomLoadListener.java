/*
 * Bridges the list widget's bottom load-more start event to GroupActivity.loadMore() on the
 * activity it was built with.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import zrc.widget.ZrcListView;

class BottomLoadListener implements ZrcListView.OnStartListener {
    final GroupActivity activity;

    BottomLoadListener(GroupActivity groupActivity) {
        this.activity = groupActivity;
    }

    @Override
    public void onStart() {
        this.activity.loadMore();
    }
}
