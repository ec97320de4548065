/*
 * A ZrcListView start listener that holds a SysMessageFragment, so the list's refresh gesture
 * reaches that fragment's reload method.
 */
package com.pellatra.goodfriendapplication.message;

import zrc.widget.ZrcListView;

/**
 * Forwards each onStart() call to the fragment's refreshListView.
 */
class SysMessageRefreshListener implements ZrcListView.OnStartListener {

    final SysMessageFragment fragment;

    SysMessageRefreshListener(SysMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.refreshListView();
    }
}
