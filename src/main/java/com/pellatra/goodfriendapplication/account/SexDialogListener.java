package com.pellatra.goodfriendapplication.account;

import android.content.DialogInterface;
import android.view.View;

import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.UpdateUserInfo;
import com.pellatra.goodfriendapplication.user.UserInfo;

/**
 * Confirms the sex dialog. It uses the index that SexChoiceListener last stored in
 * activity.selectedIndex, and that index must lie within options. A value that fails the check
 * shows no message.
 */
class SexDialogListener implements DialogInterface.OnClickListener {
    final AccountReviseActivity activity;
    final String[] options;
    final View itemView;

    SexDialogListener(AccountReviseActivity activity, String[] options, View itemView) {
        this.activity = activity;
        this.options = options;
        this.itemView = itemView;
    }

    public void onClick(DialogInterface dialog, int which) {
        UpdateUserInfo updateUserInfo = new UpdateUserInfo();
        String value = options[activity.selectedIndex];
        if (BasicUtils.judgeNotNull(value)) {
            updateUserInfo.sex = value;
            ApiClient.getInstance().updateUserInfo(updateUserInfo);
            UserInfo info = UserInfo.readFordb();
            // With no stored record, a new one is made for the logged-in user.
            if (info == null) {
                info = new UserInfo();
                info.setUserid(ClientField.getInstense().userid);
            }
            info.setSex(value);
            info.saveTodb();
            ((AccountItemHolder) itemView.getTag()).subtitleView.setText(value);
        }
    }
}
