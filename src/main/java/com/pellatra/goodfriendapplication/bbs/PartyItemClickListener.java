/*
 * Click handler set on PartyFragment's list; it checks the position, then login, then starts
 * CommunityPageActivity with the row's actionid.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.content.Intent;
import android.view.View;

import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.protocol.ClientField;

import zrc.widget.ZrcListView;

/**
 * Opens the tapped party's page (extra "actionid"); signed out, the login dialog instead, since
 * the page reads the signed-in user. The "没有更多了" footer row is ignored.
 */
class PartyItemClickListener implements ZrcListView.OnItemClickListener {
    final PartyFragment fragment;

    PartyItemClickListener(PartyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ZrcListView parent, View view, int position, long id) {
        // The position is used directly as an index into the adapter's list, which works because
        // PartyFragment adds no header view; with 5 rows, position 5 (the footer) returns here.
        if (position < 0 || position >= fragment.adapter.getCount()) {
            return;
        }
        if (!ClientField.getInstense().isLogin()) {
            CommonUtil.showLoginDialog(fragment.getActivity());
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), CommunityPageActivity.class);
        intent.putExtra("actionid", fragment.adapter.getActions().get(position).actionid);
        fragment.startActivity(intent);
    }
}
