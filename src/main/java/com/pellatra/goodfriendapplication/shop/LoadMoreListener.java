/*
 * Passes ZrcListView's load-more start event to ShopActivity.loadMore, which posts the next page
 * request.
 */
package com.pellatra.goodfriendapplication.shop;

import zrc.widget.ZrcListView;

class LoadMoreListener implements ZrcListView.OnStartListener {
    final ShopActivity activity;

    LoadMoreListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loadMore();
    }
}
