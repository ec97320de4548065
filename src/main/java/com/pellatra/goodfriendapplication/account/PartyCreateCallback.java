/*
 * Handles the reply to the party creation request sent by PartyCreateTask. Every path closes the
 * progress dialog. Success shows a toast and closes the activity two seconds later. A refusal or a
 * failure shows the raw reply in a retry toast and leaves the form open.
 */
package com.pellatra.goodfriendapplication.account;

import android.os.Handler;

import com.marshalchen.common.ui.ToastUtil;
import com.pellatra.goodfriendapplication.login2.ProgressDialogUtil;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;

class PartyCreateCallback extends ResponseCallback {
    final PartyCreateTask task;

    PartyCreateCallback(PartyCreateTask task, boolean isSend) {
        super(isSend);
        this.task = task;
    }

    @Override
    public void onFailure(String result) {
        super.onFailure(result);
        ProgressDialogUtil.dismissProgressDialog();
        ToastUtil.show(task.activity, "创建失败，请重试result===" + result, 1000);
    }

    @Override
    public void onSuccess(String result) {
        ApiResponse response = new ApiResponse(result);
        if (response.isSuccess()) {
            ToastUtil.show(task.activity, "活动创建成功", 1000);
            ProgressDialogUtil.dismissProgressDialog();
            // PartyFinishRunnable runs after 2000 ms on the looper of the thread that made this
            // Handler.
            new Handler().postDelayed(new PartyFinishRunnable(this), 2 * 1000);
        } else {
            ProgressDialogUtil.dismissProgressDialog();
            ToastUtil.show(task.activity, "创建失败，请重试result===" + result, 1000);
        }
    }
}
