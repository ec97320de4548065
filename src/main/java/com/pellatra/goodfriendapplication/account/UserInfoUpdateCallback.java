/*
 * Finishes an avatar change once the server answers the headshot update. On success it stores the
 * sent url and the client's user id in the local user record, creating one if none is stored, and
 * shows the new avatar. Every outcome closes the progress dialog held by the AvatarUploadCallback
 * that sent the request.
 */
package com.pellatra.goodfriendapplication.account;

import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.UpdateUserInfo;
import com.pellatra.goodfriendapplication.user.UserInfo;

class UserInfoUpdateCallback extends ResponseCallback {
    final AvatarUploadCallback parent;
    final UpdateUserInfo updateInfo;

    UserInfoUpdateCallback(AvatarUploadCallback parent, boolean isSend, UpdateUserInfo updateInfo) {
        super(isSend);
        this.parent = parent;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onSuccess(String result) {
        ApiResponse response = new ApiResponse(result);
        if (response.isSuccess()) {
            UserInfo userInfo = UserInfo.readFordb();
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
            // The url comes from the request that was sent, not from the reply; the record's other
            // stored fields keep their values.
            userInfo.setHeadshot(updateInfo.headshot);
            userInfo.setUserid(ClientField.getInstense().userid);
            userInfo.saveTodb();
            // The avatar view loads the stored url with -small200 appended.
            AppServices.getInstance().bitmapUtils.display(parent.activity.avatarView, userInfo.getHeadshot() + "-small200");
            if (parent.progressDialog.isShowing()) {
                parent.progressDialog.dismiss();
            }
        } else {
            // A refused update closes the dialog too, leaving the stored record as it was.
            parent.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(String result) {
        parent.progressDialog.dismiss();
    }
}
