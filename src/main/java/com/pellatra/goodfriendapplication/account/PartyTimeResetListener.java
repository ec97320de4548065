/*
 * Puts both the start and end time texts back to their prompts when clicked; the picked date and
 * time fields on the activity keep their values.
 */
package com.pellatra.goodfriendapplication.account;

import android.content.DialogInterface;

class PartyTimeResetListener implements DialogInterface.OnClickListener {
    final PartyCreatActivity activity;

    PartyTimeResetListener(PartyCreatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startTimeText.setText("请选择活动开始时间");
        activity.endTimeText.setText("请选择活动结束时间");
    }
}
