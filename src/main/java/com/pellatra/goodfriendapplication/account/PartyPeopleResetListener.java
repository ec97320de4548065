/*
 * Puts peopleNumText back to its prompt text when clicked, so any count confirmed earlier is no
 * longer shown.
 */
package com.pellatra.goodfriendapplication.account;

import android.content.DialogInterface;

class PartyPeopleResetListener implements DialogInterface.OnClickListener {
    final PartyCreatActivity activity;

    PartyPeopleResetListener(PartyCreatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.peopleNumText.setText("请输入人数");
    }
}
