/*
 * A ZrcListView start listener that holds a UserMessageFragment, so the list's pull-to-refresh
 * gesture reaches that fragment's reload method.
 */
package com.pellatra.goodfriendapplication.message;

import zrc.widget.ZrcListView;

/**
 * Forwards each onStart() call to the fragment's refreshListView.
 */
class UserMessageRefreshListener implements ZrcListView.OnStartListener {

    final UserMessageFragment fragment;

    UserMessageRefreshListener(UserMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.refreshListView();
    }

}
