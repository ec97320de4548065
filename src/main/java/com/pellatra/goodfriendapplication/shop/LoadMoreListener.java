package com.pellatra.goodfriendapplication.shop;

import zrc.widget.aa;

/**
 * Load-more hook that calls loadMore.
 */
class LoadMoreListener implements aa {
    final ShopActivity activity;

    LoadMoreListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.loadMore();
    }
}
