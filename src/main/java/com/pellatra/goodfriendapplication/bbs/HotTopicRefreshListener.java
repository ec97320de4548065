package com.pellatra.goodfriendapplication.bbs;

/**
 * Forwards the list's onStart() callback to fragment.refresh.
 */
class HotTopicRefreshListener implements zrc.widget.ZrcListView.OnStartListener {
    final HotTopicFragment fragment;

    HotTopicRefreshListener(HotTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.refresh();
    }
}
