package com.pellatra.goodfriendapplication.bbs.group;

class TopRefreshListener implements zrc.widget.ZrcListView.OnStartListener {
    final GroupActivity activity;

    TopRefreshListener(GroupActivity groupActivity) {
        this.activity = groupActivity;
    }

    /**
     * Refresh callback: always reloads the first page through the activity.
     */
    @Override
    public void onStart() {
        this.activity.loadFirstPage();
    }
}
