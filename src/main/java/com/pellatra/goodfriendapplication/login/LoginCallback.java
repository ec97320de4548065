/*
 * Handles the server reply to a phone and code login. A result of 0 counts as a wrong code. Any
 * other result stores the user id and token as the current client, binds the push alias, requests
 * an upload token, and saves or updates the local account for that phone. New users then go to the
 * nickname dialog and others to the profile fetch, so the screen stays open until those finish.
 */
package com.pellatra.goodfriendapplication.login;

import com.igexin.sdk.PushManager;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.MobileLogin;
import com.pellatra.goodfriendapplication.user.AccountInfo;
import com.marshalchen.common.ui.ToastUtil;

class LoginCallback extends ResponseCallback {
    final LoginActivityFragment fragment;
    final MobileLogin loginRequest;

    LoginCallback(LoginActivityFragment fragment, boolean isSend, MobileLogin loginRequest) {
        super(isSend);
        this.fragment = fragment;
        this.loginRequest = loginRequest;
    }

    @Override
    public void onSuccess(String json) {
        ApiResponse response = new ApiResponse(json);
        // Nothing in this method runs when isSuccess is false.
        if (response.isSuccess()) {
            MobileLogin.Response data = response.parseData(MobileLogin.Response.class);
            if (data.result==0) {
                ToastUtil.show(fragment.getActivity(), "登录失败！验证码错误！");
                fragment.dialog.dismiss();
            } else {
                ClientField clientField = ClientField.getInstense();
                clientField.userid = data.userid;
                clientField.logintoken = data.logintoken;
                clientField.save();
                PushManager.getInstance().bindAlias(GFApplication.getContext(), clientField.userid + "");
                ApiClient.getInstance().requestUploadToken();
                try {//保存登录账号
                    // The lookup by user id makes a repeat login update the existing row instead
                    // of adding a duplicate.
                    AccountInfo account = AppServices.getInstance().dbUtils.findFirst(Selector.from(AccountInfo.class).where("userid", "=", data.userid));
                    if (account == null) account = new AccountInfo();
                    account.setUserid(data.userid);
                    account.setPhone(loginRequest.mobile);
                    account.set_token(data.logintoken);
                    account.setPlatform_type(0);
                    AppServices.getInstance().dbUtils.saveOrUpdate(account);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                if (data.newuser == 1) {//新用户
                    fragment.inputName();
                } else {
                    fragment.getUserInfo();
                }
            }
        }
    }
}
