package com.pellatra.goodfriendapplication.account;

import com.lidroid.xutils.exception.HttpException;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.nispok.snackbar.Snackbar;

class DeleteFriendCallback extends ResponseCallback {
    final DeleteFriendDialogListener owner;

    DeleteFriendCallback(DeleteFriendDialogListener deletefrienddialoglistener, boolean flag) {
        super(flag);
        owner = deletefrienddialoglistener;
    }

    public void onFailure(HttpException httpexception, String s) {
    }

    public void onSuccess(String s) {
        // Only a successful response shows the snackbar. Its SnackbarBackListener calls the
        // activity's onBackPressed. Failures show nothing.
        if (((new ApiResponse(s)).isSuccess())) {
            com.nispok.snackbar.SnackbarManager.show(Snackbar.with(owner.activity).text("好友删除成功").actionLabel("返回").position(Snackbar.SnackbarPosition.BOTTOM).actionListener(new SnackbarBackListener(this)));
        }
    }
}
