/*
 * Handles the server reply to a friend request on AddFriendMsgActivity. On an API success it shows
 * a bottom snackbar telling the user they are now friends with the requester, by nickname. Its
 * action button closes the screen through SnackbarActionListener. Any other reply shows nothing.
 */
package com.pellatra.goodfriendapplication.message;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

class AddFriendCallback extends ResponseCallback {

    final AddFriendMsgActivity activity;

    AddFriendCallback(AddFriendMsgActivity activity, boolean isSend) {
        super(isSend);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        ApiResponse response = new ApiResponse(body);
        if (response.isSuccess()) {
            SnackbarManager.show(Snackbar.with(activity)
                    .text("恭喜,你与" + activity.friendMsg.nickname + "已经成为好友!").actionLabel("返回")
                    .position(Snackbar.SnackbarPosition.BOTTOM).actionListener(new SnackbarActionListener(this)));
        }


    }

}
