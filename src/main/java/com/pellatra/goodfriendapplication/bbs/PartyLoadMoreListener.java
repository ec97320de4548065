/*
 * Builds the next-page request when the party list starts loading more. The offset is the number
 * of actions already shown, e.g. 5 shown gives offset 5, with a page size of 5, type 1 and area 0.
 */
package com.pellatra.goodfriendapplication.bbs;

import com.pellatra.goodfriendapplication.protocol.ActionList;
import zrc.widget.ZrcListView;

class PartyLoadMoreListener implements ZrcListView.OnStartListener {
    final PartyFragment fragment;
    PartyLoadMoreListener(PartyFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onStart() {
        ActionList actionList = new ActionList();
        actionList.areaid = 0;
        actionList.size = 5;
        actionList.offset = fragment.adapter.getActions().size();
        actionList.type = 1;
        fragment.loadMore(actionList);
    }
}
