package com.pellatra.goodfriendapplication.message;

import zrc.widget.aa;

/**
 * Forwards each a() call to the fragment's loadmoreListView.
 */
class UserMessageLoadMoreListener implements aa {

    final UserMessageFragment fragment;

    UserMessageLoadMoreListener(UserMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.loadmoreListView();
    }
}
