package com.pellatra.goodfriendapplication.bbs.group;

class TopRefreshListener implements zrc.widget.aa {
    final GroupActivity activity;

    TopRefreshListener(GroupActivity groupActivity) {
        this.activity = groupActivity;
    }

    /**
     * Refresh callback: always reloads the first page through the activity.
     */
    @Override
    public void a() {
        this.activity.loadFirstPage();
    }
}
