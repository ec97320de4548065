package com.pellatra.goodfriendapplication.account;

import com.lidroid.xutils.exception.HttpException;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

class DeleteFriendCallback extends ResponseCallback {
    final DeleteFriendDialogListener owner;

    DeleteFriendCallback(DeleteFriendDialogListener owner, boolean isSend) {
        super(isSend);
        this.owner = owner;
    }

    public void onFailure(HttpException error, String msg) {
    }

    public void onSuccess(String result) {
        // Only a successful response shows the snackbar. Its SnackbarBackListener calls the
        // activity's onBackPressed. Failures show nothing.
        if (((new ApiResponse(result)).isSuccess())) {
            SnackbarManager.show(Snackbar.with(owner.activity).text("好友删除成功").actionLabel("返回").position(Snackbar.SnackbarPosition.BOTTOM).actionListener(new SnackbarBackListener(this)));
        }
    }
}
