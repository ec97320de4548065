/*
 * Handles the confirm button of the nickname dialog. It sends the chosen name to the server,
 * stores it locally with the current user id, and closes the login screen with RESULT_OK.
 */
package com.pellatra.goodfriendapplication.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.UpdateUserInfo;
import com.pellatra.goodfriendapplication.user.UserInfo;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

class SaveNameListener implements DialogInterface.OnClickListener {
    final LoginActivityFragment fragment;
    final EditText nameInput;

    SaveNameListener(LoginActivityFragment fragment, EditText nameInput) {
        this.fragment = fragment;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String nickName = nameInput.getText().toString();
        // An empty entry falls back to the masked phone number.
        if(!BasicUtils.judgeNotNull(nickName)){
            String phone = fragment.phone_et.getText().toString();
            // Characters 4 to 8 become ****, so 12345678901 gives 1234****01; replace swaps every
            // occurrence of that substring.
            nickName = phone.replace(phone.substring(4, 9), "****");
        }
        UpdateUserInfo updateUserInfo = new UpdateUserInfo();
        updateUserInfo.nickname = nickName;
        ApiClient.getInstance().updateUserInfo(updateUserInfo);
        UserInfo userInfo = new UserInfo();
        userInfo.setNickname(nickName);
        userInfo.setUserid(ClientField.getInstense().userid);
        userInfo.saveTodb();
        // RESULT_OK with the activity's own intent tells the caller that login finished.
        fragment.getActivity().setResult(Activity.RESULT_OK,fragment.getActivity().getIntent());
        fragment.getActivity().onBackPressed();
    }
}
