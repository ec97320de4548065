package com.pellatra.goodfriendapplication.bbs;

/**
 * Forwards the list's onStart() callback to fragment.loadmore.
 */
class HotTopicLoadMoreListener implements zrc.widget.ZrcListView.OnStartListener {
    final HotTopicFragment fragment;

    HotTopicLoadMoreListener(HotTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.loadmore();
    }
}
