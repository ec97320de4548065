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

    FriendInfoCallback(CheckUserInfoActivity activity, boolean isSend) {
        super(isSend);
        this.activity = activity;
    }

    public void onFailure(HttpException error, String msg) {
    }

    public void onSuccess(String result) {
        ApiResponse apiResponse = new ApiResponse(result);
        if (apiResponse.isSuccess()) {
            FriendInfoById.Response response = apiResponse.parseData(FriendInfoById.Response.class);
            activity.showFriendInfo(response);
        }
    }
}
