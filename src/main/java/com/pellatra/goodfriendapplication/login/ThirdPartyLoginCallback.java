/*
 * Finishes a QQ, WeChat or Sina Weibo login after the server checks the platform token. A result
 * of 1 makes the returned user id and token the current client, binds the push alias and requests
 * an upload token. It then fills the local user record with the platform's nickname and avatar
 * before closing the screen. Any other result only shows a toast that suggests phone login.
 */
package com.pellatra.goodfriendapplication.login;

import android.app.Activity;

import cn.sharesdk.framework.Platform;

import com.igexin.sdk.PushManager;
import com.lidroid.xutils.exception.DbException;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.ThirdPartyLogin;
import com.pellatra.goodfriendapplication.user.UserInfo;
import com.marshalchen.common.ui.ToastUtil;

class ThirdPartyLoginCallback extends ResponseCallback {
    final LoginActivityFragment fragment;
    final Platform platform;

    ThirdPartyLoginCallback(LoginActivityFragment fragment, boolean isSend, Platform platform) {
        super(isSend);
        this.fragment = fragment;
        this.platform = platform;
    }

    @Override
    public void onSuccess(String json) {
        ApiResponse response = new ApiResponse(json);
        if (response.isSuccess()) {
            ThirdPartyLogin.Response data = response.parseData(ThirdPartyLogin.Response.class);
            if (data.result == 1) {
                ClientField clientField = ClientField.getInstense();
                clientField.userid = data.userid;
                clientField.logintoken = data.logintoken;
                clientField.save();
                PushManager.getInstance().bindAlias(GFApplication.getContext(), clientField.userid + "");
                ApiClient.getInstance().requestUploadToken();
                try {
                    // Reuses the record returned by readFordb when there is one, so fields not set
                    // here keep their stored values.
                    UserInfo info = UserInfo.readFordb();
                    if(info==null)info=new UserInfo();
                    info.setUserid(data.userid);
                    info.setNickname(platform.getDb().getUserName());
                    info.setHeadshot(platform.getDb().getUserIcon());
                    AppServices.getInstance().dbUtils.saveOrUpdate(info);
                } catch (DbException e) {
                    // A database failure is only printed, and the login still completes; unlike
                    // the phone path, no AccountInfo row is written.
                    e.printStackTrace();
                }
                ToastUtil.show(fragment.getActivity(), "授权成功，欢迎回来！");
                fragment.getActivity().setResult(Activity.RESULT_OK, fragment.getActivity().getIntent());
                fragment.getActivity().onBackPressed();
            } else {
                ToastUtil.show(fragment.getActivity(), "授权失败，请尝试用手机登录！");
            }
        }
    }
}
