/*
 * Finishes a circle post sent by PostSubmitTask: either outcome dismisses the task's progress
 * dialog, and success also sets RESULT_OK with the activity's own intent and backs out of the
 * activity.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.app.Activity;

import com.pellatra.goodfriendapplication.network.ResponseCallback;

class PostCallback extends ResponseCallback {
    final PostSubmitTask task;

    PostCallback(PostSubmitTask task, boolean isSend) {
        super(isSend);
        this.task = task;
    }

    @Override
    public void onFailure(String message) {
        task.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        task.progressDialog.dismiss();
        task.activity.setResult(Activity.RESULT_OK, task.activity.getIntent());
        task.activity.onBackPressed();
    }
}
