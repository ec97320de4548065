/*
 * Dialog button handler on the friend request screen: it posts an AlterFriendById request with
 * type 30 for the requesting user through the shared ApiClient.
 */
package com.pellatra.goodfriendapplication.message;

import android.content.DialogInterface;

import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.AlterFriendById;

class AddFriendDialogListener implements DialogInterface.OnClickListener {

    final AddFriendMsgActivity activity;

    AddFriendDialogListener(AddFriendMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AlterFriendById alterFriendById = new AlterFriendById();
        alterFriendById.userid=activity.friendMsg.userid;
        alterFriendById.type=30;
        ApiClient.getInstance().post(alterFriendById,new AddFriendUpdateCallback(this,false));
        // This runs as soon as post returns, without waiting for AddFriendUpdateCallback, so the
        // screen closes whatever the reply turns out to be.
        activity.onBackPressed();
    }
}
