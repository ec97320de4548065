package com.pellatra.goodfriendapplication.account;

import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.ui.ToastUtil;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.UpdateUserInfo;
import com.pellatra.goodfriendapplication.user.UserInfo;

/**
 * Confirms the birthday dialog. It follows the same order as the other edit dialogs: request,
 * local UserInfo record, then row subtitle, which needs the AccountItemHolder tag.
 */
class BirthdayDialogListener implements DialogInterface.OnClickListener {
    final DatePicker picker;
    final View itemView;
    final ReviseItemClickListener parent;

    BirthdayDialogListener(ReviseItemClickListener reviseItemClickListener, DatePicker datePicker, View itemView) {
        parent = reviseItemClickListener;
        picker = datePicker;
        this.itemView = itemView;
    }

    public void onClick(DialogInterface dialog, int which) {
        // getMonth() is zero-based, hence the +1. Year 1990, month index 4, day 7 gives
        // "1990年5月7日".
        String value = (new StringBuilder(String.valueOf(picker.getYear()))).append("年").append(picker.getMonth() + 1).append("月").append(picker.getDayOfMonth()).append("日").toString();
        UpdateUserInfo updateUserInfo = new UpdateUserInfo();
        if (BasicUtils.judgeNotNull(value)) {
            updateUserInfo.birthday = value;
            ApiClient.getInstance().updateUserInfo(updateUserInfo);
            UserInfo info = UserInfo.readFordb();
            // With no stored record, a new one is made for the logged-in user.
            if (info == null) {
                info = new UserInfo();
                info.setUserid(ClientField.getInstense().userid);
            }
            info.setBirthday(value);
            info.saveTodb();
            ((AccountItemHolder) itemView.getTag()).subtitleView.setText(value);
        } else {
            ToastUtil.show(parent.activity, "\u8BF7\u8F93\u5165\u5B8C\u6574\u518D\u63D0\u4EA4\uFF01");
        }
    }
}
