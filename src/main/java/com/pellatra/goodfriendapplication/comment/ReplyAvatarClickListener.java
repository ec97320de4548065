/*
 * Opens a profile screen for the user behind a reply avatar. When the reply's user id matches the
 * logged-in user, it opens the account screen; otherwise it opens the other-user screen with the
 * id as the "userid" extra.
 */
package com.pellatra.goodfriendapplication.comment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.pellatra.goodfriendapplication.account.AccountActivity;
import com.pellatra.goodfriendapplication.account.CheckUserInfoActivity;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.ReplyComments.ReplyItem;

class ReplyAvatarClickListener implements View.OnClickListener {
    final ReplyAdapter adapter;
    final ReplyItem item;
    final ViewGroup parent;

    ReplyAvatarClickListener(ReplyAdapter adapter, ReplyItem item, ViewGroup parent) {
        this.adapter = adapter;
        this.item = item;
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if (item.userid==ClientField.getInstense().userid){
            BasicUtils.sendIntent(parent.getContext(), AccountActivity.class);
        }
        else {
            Intent intent = new Intent(parent.getContext(), CheckUserInfoActivity.class);
            intent.putExtra("userid", item.userid);
            // Started from the list's context, which was captured when the row was bound.
            parent.getContext().startActivity(intent);
        }
    }
}
