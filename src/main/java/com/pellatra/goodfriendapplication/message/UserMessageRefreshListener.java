package com.pellatra.goodfriendapplication.message;

import zrc.widget.aa;

/**
 * Forwards each a() call to the fragment's refreshListView.
 */
class UserMessageRefreshListener implements aa {

    final UserMessageFragment fragment;

    UserMessageRefreshListener(UserMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.refreshListView();
    }

}
