/*
 * Calls the activity's toggleDetails with the view on every focus change, whether focus is gained
 * or lost.
 */
package com.pellatra.goodfriendapplication.account;

import android.view.View;

class PartyFocusListener implements View.OnFocusChangeListener {
    final PartyCreatActivity activity;

    PartyFocusListener(PartyCreatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.toggleDetails(v);
    }
}
