/*
 * Connects ZrcListView's start callback to HotTopicFragment's load-more step, keeping no state
 * besides the fragment it calls.
 */
package com.pellatra.goodfriendapplication.bbs;

import zrc.widget.ZrcListView;

/**
 * Forwards the list's onStart() callback to fragment.loadmore.
 */
class HotTopicLoadMoreListener implements ZrcListView.OnStartListener {
    final HotTopicFragment fragment;

    HotTopicLoadMoreListener(HotTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.loadmore();
    }
}
