/*
 * Keeps the date chosen in the picker on the activity for PartyDateTimeConfirmListener.
 */
package com.pellatra.goodfriendapplication.account;

import android.widget.DatePicker;

class PartyDateChangeListener implements DatePicker.OnDateChangedListener {
    final PartyCreatActivity activity;

    PartyDateChangeListener(PartyCreatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        activity.pickYear = year;
        // DatePicker months start at 0, so January arrives as 0 and is stored as 1.
        activity.pickMonth = month + 1;
        activity.pickDay = dayOfMonth;
    }
}
