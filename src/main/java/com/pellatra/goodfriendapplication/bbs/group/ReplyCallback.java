/*
 * Finishes sending a reply. On success it builds a ReplyItem locally from the signed-in user, the
 * sent content and type, and the ReplyTarget stored as the input's tag. It puts that item at the
 * front of the post's replies, bumps the count, and refreshes both the nested reply adapter and
 * the post list. It then hides the input and drops the draft keyed by the reply box's tag. Success
 * and failure both dismiss the progress dialog and clear the activity's sending flag, so another
 * reply can be sent.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.app.ProgressDialog;
import android.view.View;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;
import com.pellatra.goodfriendapplication.user.UserInfo;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.logUtils.Logs;
import com.marshalchen.common.ui.ToastUtil;

import java.util.ArrayList;

class ReplyCallback extends ResponseCallback {
    final GroupActivity activity;
    final String content;
    final ProgressDialog dialog;
    final int type;

    /**
     * The isShowing check means only a dialog still on screen is dismissed.
     */
    private void dismissDialog() {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * type is stored as the reply type and copied onto the locally built reply item.
     */
    ReplyCallback(GroupActivity activity, boolean isSend, String content, int type, ProgressDialog dialog) {
        super(isSend);
        this.activity = activity;
        this.content = content;
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String responseInfo) {
        ApiResponse apiResponse = new ApiResponse(responseInfo);
        Logs.d("GroupActivity...onSuccess...result==" + responseInfo);
        if (apiResponse.isSuccess()) {
            CirclePostList.ReplyItem replyItem = new CirclePostList.ReplyItem();
            UserInfo userInfo = UserInfo.readFordb();
            // With no stored user nothing is added, but the dialog and the sending flag are still
            // reset below.
            if (userInfo != null) {
                replyItem.nickname = userInfo.getNickname();
                replyItem.userid = userInfo.getUserid();
                replyItem.content = this.content;
                replyItem.type = this.type;
                // The input's tag must hold a ReplyTarget; any other tag makes this cast throw.
                ReplyTarget replyTarget = (ReplyTarget) this.activity.inputEdit.getTag();
                replyItem.replynickname = replyTarget.replyNickname;
                replyItem.replyuserid = replyTarget.replyUserId;
                // The first reply on a post that has no list yet creates one.
                if (replyTarget.post.replylist == null) {
                    replyTarget.post.replylist = new ArrayList<>();
                }
                replyTarget.post.replycount++;
                // Index 0 puts the new reply first. The post object is shared with PostAdapter's
                // list, so the rebind after notifyDataSetChanged shows it.
                replyTarget.post.replylist.add(0, replyItem);
                replyTarget.replyAdapter.setMoreCount(replyTarget.post.replycount);
                replyTarget.replyAdapter.replaceReplies(replyTarget.post.replylist);
                this.activity.adapter.notifyDataSetChanged();
                // saveDraftAndHide runs before the draft removal below, so whatever it saves for
                // the sent text is discarded right after.
                this.activity.saveDraftAndHide();
                // the sent text no longer needs to be kept as a draft
                View replyBoxTag = (View) this.activity.replyBox.getTag();
                if (BasicUtils.judgeNotNull(replyBoxTag)) {
                    this.activity.drafts.remove(replyBoxTag);
                }
                ToastUtil.show(this.activity, "评论成功");
            }
        } else {
            ToastUtil.show(this.activity, "评论失败，请重试");
        }
        // Runs after both the success and error results, including when no user was found.
        dismissDialog();
        this.activity.sending = false;
    }

    @Override
    public void onFailure(String msg) {
        dismissDialog();
        this.activity.sending = false;
    }
}
