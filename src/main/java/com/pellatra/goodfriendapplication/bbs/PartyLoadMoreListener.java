package com.pellatra.goodfriendapplication.bbs;

import com.pellatra.goodfriendapplication.protocol.ActionList;

/**
 * Asks for 5 more actions of type 1 with areaid 0. The offset is the number already held; e.g. 10
 * actions gives offset 10.
 */
class PartyLoadMoreListener implements zrc.widget.ZrcListView.OnStartListener {
    final PartyFragment fragment;
    PartyLoadMoreListener(PartyFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onStart() {
        ActionList circlePostList = new ActionList();
        circlePostList.areaid = 0;
        circlePostList.size = 5;
        circlePostList.offset = fragment.adpter.getActions().size();
        circlePostList.type = 1;
        fragment.loadMore(circlePostList);
    }
}
