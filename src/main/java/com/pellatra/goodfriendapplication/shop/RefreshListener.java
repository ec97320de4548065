/*
 * Passes ZrcListView's pull-to-refresh start event to ShopActivity.refreshList, which asks for the
 * first page again.
 */
package com.pellatra.goodfriendapplication.shop;

import zrc.widget.ZrcListView;

class RefreshListener implements ZrcListView.OnStartListener {
    final ShopActivity activity;

    RefreshListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.refreshList();
    }
}
