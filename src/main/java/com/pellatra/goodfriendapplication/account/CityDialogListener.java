package com.pellatra.goodfriendapplication.account;

import android.content.DialogInterface;
import android.view.View;

import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.ui.ToastUtil;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.UpdateUserInfo;
import com.pellatra.goodfriendapplication.user.UserInfo;
import com.mrwujay.cascade.ProvinceData;

/**
 * Confirms the city dialog. The value is read from the ProvinceData instance shared with the cascade view.
 * It is sent, saved locally and shown in the row, which needs the AccountItemHolder tag.
 */
class CityDialogListener implements DialogInterface.OnClickListener {
    final ProvinceData areaData;
    final ReviseItemClickListener parent;
    final View itemView;

    CityDialogListener(ReviseItemClickListener reviseItemClickListener, ProvinceData cascadeData, View itemView) {
        parent = reviseItemClickListener;
        areaData = cascadeData;
        this.itemView = itemView;
    }

    public void onClick(DialogInterface dialog, int which) {
        String value = areaData.getSelectedArea();
        UpdateUserInfo updateUserInfo = new UpdateUserInfo();
        if (BasicUtils.judgeNotNull(value)) {
            updateUserInfo.city = value;
            ApiClient.getInstance().updateUserInfo(updateUserInfo);
            // Nothing here waits on the request before the local record changes.
            UserInfo info = UserInfo.readFordb();
            // With no stored record, a new one is made for the logged-in user.
            if (info == null) {
                info = new UserInfo();
                info.setUserid(ClientField.getInstense().userid);
            }
            info.setCity(value);
            info.saveTodb();
            ((AccountItemHolder) itemView.getTag()).subtitleView.setText(value);
        } else {
            ToastUtil.show(parent.activity, "\u8BF7\u8F93\u5165\u5B8C\u6574\u518D\u63D0\u4EA4\uFF01");
        }
    }
}
