/*
 * Handles the login reply. On success it writes the returned nickname and headshot into the
 * locally stored user record, or into a new one when none is stored, sets the user id, saves the
 * record and has the activity show it. Either outcome shows a toast.
 */
package com.pellatra.goodfriendapplication.account;

import com.marshalchen.common.ui.ToastUtil;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.GetUserInfo;
import com.pellatra.goodfriendapplication.user.UserInfo;

class LoginCallback extends ResponseCallback {
    final AccountActivity activity;

    LoginCallback(AccountActivity activity, boolean isSend) {
        super(isSend);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        ApiResponse response = new ApiResponse(result);
        if (response.isSuccess()) {
            GetUserInfo.Response data = response.parseData(GetUserInfo.Response.class);
            UserInfo userInfo = UserInfo.readFordb();
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
            userInfo.setNickname(data.nickname);
            userInfo.setHeadshot(data.headshot);
            // The user id comes from the ClientField singleton, not from the reply.
            userInfo.setUserid(ClientField.getInstense().userid);
            userInfo.saveTodb();
            activity.showUserInfo(userInfo);
            ToastUtil.show(GFApplication.getContext(), "登录成功！");
        } else {
            ToastUtil.show(GFApplication.getContext(), "登录失败！");
        }
    }
}
