/*
 * Forwards every broadcast it receives to the BaseActivity given at construction, whose onReceive
 * hook subclasses override to handle it.
 */
package com.pellatra.goodfriendapplication.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActivityReceiver extends BroadcastReceiver {
    final BaseActivity activity;


    ActivityReceiver(BaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        activity.onReceive(context, intent);
    }
}
