/*
 * A ZrcListView start listener that holds a UserMessageFragment, so the list's load-more trigger
 * reaches that fragment rather than the adapter.
 */
package com.pellatra.goodfriendapplication.message;

import zrc.widget.ZrcListView;

/**
 * Forwards each onStart() call to the fragment's loadmoreListView.
 */
class UserMessageLoadMoreListener implements ZrcListView.OnStartListener {

    final UserMessageFragment fragment;

    UserMessageLoadMoreListener(UserMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.loadmoreListView();
    }
}
