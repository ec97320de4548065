/*
 * Opens MultiImageSelectorActivity with the camera option shown and select_count_mode 0. The pick
 * comes back to the account activity's onActivityResult under request code 2.
 */
package com.pellatra.goodfriendapplication.account;

import android.content.DialogInterface;
import android.content.Intent;

import com.marshalchen.common.uimodule.multi_image_selector.MultiImageSelectorActivity;

class PickImageClickListener implements DialogInterface.OnClickListener {
    final AccountActivity activity;

    PickImageClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 0);
        activity.startActivityForResult(intent, 2);
    }
}
