package com.pellatra.goodfriendapplication.account;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.ui.ToastUtil;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.UpdateUserInfo;
import com.pellatra.goodfriendapplication.user.UserInfo;

/**
 * Confirms the signature dialog. For a value that passes the check, it sends the update, saves it
 * locally and sets the row subtitle. Otherwise it only shows a message. itemView's tag must be an
 * AccountItemHolder.
 */
class SignatureDialogListener implements DialogInterface.OnClickListener {
    final EditText input;
    final View itemView;
    final ReviseItemClickListener parent;

    SignatureDialogListener(ReviseItemClickListener reviseItemClickListener, EditText editText, View itemView) {
        parent = reviseItemClickListener;
        input = editText;
        this.itemView = itemView;
    }

    public void onClick(DialogInterface dialog, int which) {
        String value = input.getText().toString();
        UpdateUserInfo updateUserInfo = new UpdateUserInfo();
        if (BasicUtils.judgeNotNull(value)) {
            updateUserInfo.signature = value;
            ApiClient.getInstance().updateUserInfo(updateUserInfo);
            // The local record is written right after the request call, in the same click.
            UserInfo info = UserInfo.readFordb();
            // With no stored record, a new one is made for the logged-in user.
            if (info == null) {
                info = new UserInfo();
                info.setUserid(ClientField.getInstense().userid);
            }
            info.setSignature(value);
            info.saveTodb();
            ((AccountItemHolder) itemView.getTag()).subtitleView.setText(value);
        } else {
            ToastUtil.show(parent.activity, "\u8BF7\u8F93\u5165\u5B8C\u6574\u518D\u63D0\u4EA4\uFF01");
        }
    }
}
