/*
 * Handles the skip button of the nickname dialog. It uses the masked phone number as the nickname,
 * sends it to the server, saves it locally and closes the screen with RESULT_OK.
 */
package com.pellatra.goodfriendapplication.login;

import android.app.Activity;
import android.content.DialogInterface;

import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.UpdateUserInfo;
import com.pellatra.goodfriendapplication.user.UserInfo;

class SkipNameListener implements DialogInterface.OnClickListener {
    final LoginActivityFragment fragment;

    SkipNameListener(LoginActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateUserInfo updateUserInfo = new UpdateUserInfo();
        String phone = fragment.phone_et.getText().toString();
        // Uses the same masking as SaveNameListener, so 12345678901 becomes 1234****01; the
        // chained assignment sets the request field and the local variable at once.
        String nickName = updateUserInfo.nickname = phone.replace(phone.substring(4, 9), "****");
        ApiClient.getInstance().updateUserInfo(updateUserInfo);
        UserInfo userInfo = new UserInfo();
        userInfo.setNickname(nickName);
        userInfo.setUserid(ClientField.getInstense().userid);
        userInfo.saveTodb();
        fragment.getActivity().setResult(Activity.RESULT_OK, fragment.getActivity().getIntent());
        fragment.getActivity().onBackPressed();
    }
}
