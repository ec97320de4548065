package com.pellatra.goodfriendapplication.account;

import android.content.DialogInterface;
import android.widget.EditText;

import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.AlterFriendById;

/**
 * Sends type 10 for activity.receiverId with the typed text as extra. An empty field sends an
 * empty string.
 */
class FriendRequestDialogListener implements DialogInterface.OnClickListener {
	final CheckUserInfoActivity activity;
	final EditText input;

	FriendRequestDialogListener(CheckUserInfoActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AlterFriendById alterFriendById = new AlterFriendById();
		alterFriendById.userid = activity.receiverId;
		alterFriendById.type = 10;
		alterFriendById.extra = input.getText().toString();
		ApiClient.getInstance().post(alterFriendById, new FriendRequestCallback(this, false));
	}
}
