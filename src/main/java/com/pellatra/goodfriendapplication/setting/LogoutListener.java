/*
 * Dialog button handler that logs out. It calls example() and then save() on the ClientField
 * instance, starts HomeActivity and finishes the hosting activity, so back does not return to it.
 */
package com.pellatra.goodfriendapplication.setting;

import android.content.DialogInterface;
import android.content.Intent;

import com.pellatra.goodfriendapplication.HomeActivity;
import com.pellatra.goodfriendapplication.protocol.ClientField;

class LogoutListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;

    LogoutListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ClientField.getInstense().example();
        ClientField.getInstense().save();
        fragment.getActivity().startActivity(new Intent(fragment.getActivity(), HomeActivity.class));
        fragment.getActivity().finish();
    }
}
