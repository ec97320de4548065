package com.pellatra.goodfriendapplication.shop;

import zrc.widget.aa;

/**
 * Pull-to-refresh hook that calls refreshList.
 */
class RefreshListener implements aa {
    final ShopActivity activity;

    RefreshListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.refreshList();
    }
}
