package com.pellatra.goodfriendapplication.message;

import zrc.widget.aa;

/**
 * Forwards each a() call to the fragment's refreshListView.
 */
class SysMessageRefreshListener implements aa {

    final SysMessageFragment fragment;

    SysMessageRefreshListener(SysMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.refreshListView();
    }
}
