/*
 * Holds the fragment and forwards each refresh start with no parameters of its own, unlike
 * PartyLoadMoreListener, which builds its page request itself.
 */
package com.pellatra.goodfriendapplication.bbs;

import zrc.widget.ZrcListView;

/**
 * Pull-to-refresh reloads the action list through refreshActionList.
 */
class PartyRefreshListener implements ZrcListView.OnStartListener {
    final PartyFragment fragment;
    PartyRefreshListener(PartyFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onStart() {
        fragment.refreshActionList();
    }
}
