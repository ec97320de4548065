/*
 * Keeps the hour and minute chosen in the picker on the activity, for PartyDateTimeConfirmListener
 * to format.
 */
package com.pellatra.goodfriendapplication.account;

import android.widget.TimePicker;

class PartyTimeChangeListener implements TimePicker.OnTimeChangedListener {
    final PartyCreatActivity activity;

    PartyTimeChangeListener(PartyCreatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // hourOfDay is in 24-hour form, 0 to 23.
        activity.pickHour = hourOfDay;
        activity.pickMinute = minute;
    }
}
