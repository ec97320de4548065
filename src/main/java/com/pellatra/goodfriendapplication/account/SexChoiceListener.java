package com.pellatra.goodfriendapplication.account;

import android.content.DialogInterface;

/**
 * Records the tapped choice so that SexDialogListener can read it on confirm.
 */
class SexChoiceListener implements DialogInterface.OnClickListener {
	final AccountReviseActivity activity;

	SexChoiceListener(AccountReviseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.selectedIndex = which;
	}
}
