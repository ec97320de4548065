/*
 * Bridges the list's pull-to-refresh start event to GroupActivity.loadFirstPage() on the activity
 * it holds.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import zrc.widget.ZrcListView;

class TopRefreshListener implements ZrcListView.OnStartListener {
    final GroupActivity activity;

    TopRefreshListener(GroupActivity groupActivity) {
        this.activity = groupActivity;
    }

    @Override
    public void onStart() {
        this.activity.loadFirstPage();
    }
}
