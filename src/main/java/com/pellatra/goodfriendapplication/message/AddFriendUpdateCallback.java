/*
 * Response callback for the AlterFriendById post made by AddFriendDialogListener; it keeps that
 * listener, and its onSuccess ignores the body.
 */
package com.pellatra.goodfriendapplication.message;

import com.pellatra.goodfriendapplication.network.ResponseCallback;

class AddFriendUpdateCallback extends ResponseCallback {
    final AddFriendDialogListener listener;

    AddFriendUpdateCallback(AddFriendDialogListener listener, boolean isSend) {
        super(isSend);
        this.listener = listener;
    }

    @Override
    public void onSuccess(String body) {

    }
}
