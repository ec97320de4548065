/*
 * Connects ZrcListView's start callback to HotTopicFragment's refresh step, keeping no state
 * besides the fragment it calls.
 */
package com.pellatra.goodfriendapplication.bbs;

import zrc.widget.ZrcListView;

/**
 * Forwards the list's onStart() callback to fragment.refresh.
 */
class HotTopicRefreshListener implements ZrcListView.OnStartListener {
    final HotTopicFragment fragment;

    HotTopicRefreshListener(HotTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.refresh();
    }
}
