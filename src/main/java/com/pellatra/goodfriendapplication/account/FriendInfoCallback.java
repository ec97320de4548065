package com.pellatra.goodfriendapplication.account;

import com.lidroid.xutils.exception.HttpException;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.FriendInfoById;

/**
 * Loads a user's profile for CheckUserInfoActivity. Failures and responses that are not successful
 * are ignored, so the screen keeps whatever it showed before.
 */
class FriendInfoCallback extends ResponseCallback {
    final CheckUserInfoActivity activity;

    FriendInfoCallback(CheckUserInfoActivity checkuserinfoactivity, boolean flag) {
        super(flag);
        activity = checkuserinfoactivity;
    }

    public void onFailure(HttpException httpexception, String s) {
    }

    public void onSuccess(String s) {
        ApiResponse apiresponse = new ApiResponse(s);
        if (apiresponse.isSuccess()) {
            FriendInfoById.Response response = apiresponse.parseData(FriendInfoById.Response.class);
            activity.showFriendInfo(response);
        }
    }
}
