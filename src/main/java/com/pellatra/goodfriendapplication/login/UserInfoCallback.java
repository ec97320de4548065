/*
 * Completes a returning user's phone login by copying the fetched profile into the local user
 * record under the current client id, then closing the screen. On a failed request or an
 * unsuccessful reply it puts a retry message in the progress dialog and lets hideDialog close it a
 * second later.
 */
package com.pellatra.goodfriendapplication.login;

import android.app.Activity;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.GetUserInfo;
import com.pellatra.goodfriendapplication.user.UserInfo;
import com.marshalchen.common.ui.ToastUtil;

class UserInfoCallback extends ResponseCallback {
    final LoginActivityFragment fragment;

    UserInfoCallback(LoginActivityFragment fragment, boolean isSend) {
        super(isSend);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String json) {
        // Relies on the dialog created in onLogin, and leaves the screen open so the user can try
        // again.
        fragment.dialog.setMessage("登录失败,请重新登录！");
        fragment.hideDialog();
    }

    @Override
    public void onSuccess(String json) {
        ApiResponse response = new ApiResponse(json);
        if (response.isSuccess()) {
            GetUserInfo.Response data = response.parseData(GetUserInfo.Response.class);
            UserInfo userInfo = UserInfo.readFordb();
            if (userInfo == null) userInfo = new UserInfo();
            userInfo.setNickname(data.nickname);
            userInfo.setCity(data.city);
            userInfo.setSex(data.sex);
            userInfo.setHeadshot(data.headshot);
            userInfo.setSignature(data.signature);
            // The user id comes from the client fields that LoginCallback saved, not from this
            // reply.
            userInfo.setUserid(ClientField.getInstense().userid);
            userInfo.saveTodb();
            ToastUtil.show(fragment.getActivity(),"欢迎回来");
            fragment.getActivity().setResult(Activity.RESULT_OK,fragment.getActivity().getIntent());
            fragment.getActivity().onBackPressed();
        } else {
            fragment.dialog.setMessage("登录失败,请重新登录！");
            fragment.hideDialog();
        }
    }
}
