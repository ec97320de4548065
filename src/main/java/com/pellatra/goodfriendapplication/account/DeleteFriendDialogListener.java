package com.pellatra.goodfriendapplication.account;

import android.content.DialogInterface;

import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.AlterFriendById;

/**
 * Sends type 22 for activity.receiverId. Unlike FriendRequestDialogListener, it sets no extra
 * text.
 */
class DeleteFriendDialogListener implements DialogInterface.OnClickListener {
	final CheckUserInfoActivity activity;

	DeleteFriendDialogListener(CheckUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AlterFriendById alterFriendById = new AlterFriendById();
		alterFriendById.userid = activity.receiverId;
		alterFriendById.type = 22;
		ApiClient.getInstance().post(alterFriendById, new DeleteFriendCallback(this, false));
	}
}
