/*
 * Writes the date and time kept on the activity by the picker listeners into the start or end time
 * text, chosen by target.
 */
package com.pellatra.goodfriendapplication.account;

import android.content.DialogInterface;
import android.graphics.Color;

class PartyDateTimeConfirmListener implements DialogInterface.OnClickListener {
    final PartyCreatActivity activity;
    final int target;

    PartyDateTimeConfirmListener(PartyCreatActivity activity, int target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 308: start time, 309: end time
        if (target == 308) {
            // No zero padding is added, so hour 9 and minute 5 print as 9:5. A target other than
            // 308 or 309 changes neither text.
            activity.startTimeText.setText(activity.pickYear + "/" + activity.pickMonth + "/"
                    + activity.pickDay + " " + activity.pickHour + ":" + activity.pickMinute);
            activity.startTimeText.setTextColor(Color.BLACK);
        }
        if (target == 309) {
            activity.endTimeText.setText(activity.pickYear + "/" + activity.pickMonth + "/"
                    + activity.pickDay + " " + activity.pickHour + ":" + activity.pickMinute);
            activity.endTimeText.setTextColor(Color.BLACK);
        }
    }
}
