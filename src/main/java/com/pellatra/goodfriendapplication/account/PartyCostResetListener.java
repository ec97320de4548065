/*
 * Puts costText back to its prompt text when clicked, so any cost confirmed earlier is no longer
 * shown.
 */
package com.pellatra.goodfriendapplication.account;

import android.content.DialogInterface;

class PartyCostResetListener implements DialogInterface.OnClickListener {
    final PartyCreatActivity activity;

    PartyCostResetListener(PartyCreatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.costText.setText("请输入费用");
    }
}
