/*
 * Tap handler for the community page's member list that maps the tapped position onto
 * activity.members.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.content.Intent;
import android.view.View;

import com.pellatra.goodfriendapplication.account.CheckUserInfoActivity;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

import zrc.widget.ZrcListView;

/**
 * Opens the tapped member's profile. When BasicUtils.judgeNotNull rejects the login token, a login dialog is shown
 * instead.
 */
class MemberItemClickListener implements ZrcListView.OnItemClickListener {
    final CommunityPageActivity activity;

    MemberItemClickListener(CommunityPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ZrcListView parent, View view, int position, long id) {
        // The login check comes first, so without a token no position, in range or not, opens
        // anything.
        if (!BasicUtils.judgeNotNull(ClientField.getInstense().logintoken)) {
            CommonUtil.showLoginDialog(activity);
        } else if (position >= 1) {
            Intent intent = new Intent(activity, CheckUserInfoActivity.class);
            intent.putExtra("userid", activity.members.get(position - 1).userid);
            activity.startActivity(intent);
        }
    }
}
