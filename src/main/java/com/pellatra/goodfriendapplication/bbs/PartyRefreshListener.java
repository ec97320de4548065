package com.pellatra.goodfriendapplication.bbs;

/**
 * Pull-to-refresh reloads the action list through refreshActionList.
 */
class PartyRefreshListener implements zrc.widget.ZrcListView.OnStartListener {
    final PartyFragment fragment;
    PartyRefreshListener(PartyFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onStart() {
        fragment.refreshActionList();
    }
}
