/*
 * Reacts to the server reply to a code request. On success it locks the code button and starts a
 * one-second timer that counts down 120 seconds on it.
 */
package com.pellatra.goodfriendapplication.login;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.Validate;
import com.marshalchen.common.ui.ToastUtil;

import java.util.Timer;

class SendCodeCallback extends ResponseCallback {
    final LoginActivityFragment fragment;

    SendCodeCallback(LoginActivityFragment fragment, boolean isSend) {
        super(isSend);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        ApiResponse response = new ApiResponse(json);
        if (response.isSuccess()) {
            fragment.getCode_btn.setEnabled(false);
            fragment.getCode_btn.setText("120秒后重新获取");
            Timer timer = new Timer();
            // The first tick comes after one second, and the task holds the timer so that it can
            // cancel it once the count drops below zero.
            timer.schedule(new CountdownTimerTask(this,timer), 1000, 1000);
            Validate.Response data = response.parseData(Validate.Response.class);
            // The countdown starts on any successful reply, even when result is not 1; only the
            // toast depends on that value.
            if (data.result == 1) {
                ToastUtil.show(fragment.getActivity(),"已发送验证码到该手机号码");
            }
        }
    }

}
