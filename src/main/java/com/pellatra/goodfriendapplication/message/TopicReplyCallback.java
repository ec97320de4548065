/*
 * Completes a comment send on a topic. On success it builds a reply item from the stored user and
 * the SingleTopicData tagged on the comment input, puts it first in the post's reply list and
 * refreshes the reply adapter. Success and failure both dismiss the progress dialog and clear
 * activity.sending, so another send can start.
 */
package com.pellatra.goodfriendapplication.message;

import android.app.ProgressDialog;
import android.view.View;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.ui.ToastUtil;
import com.pellatra.goodfriendapplication.user.UserInfo;

import java.util.ArrayList;

class TopicReplyCallback extends ResponseCallback {
	final SingleTopicActivity activity;
	final int replyType;
	final String replyText;
	final ProgressDialog progressDialog;

	TopicReplyCallback(SingleTopicActivity activity,
			boolean isSend, String replyText, int replyType,
			ProgressDialog progressDialog) {
		super(isSend);
		this.activity = activity;
		this.replyText = replyText;
		this.replyType = replyType;
		this.progressDialog = progressDialog;
	}

	/**
	 * Dismisses only while the dialog is showing, so a call after it has closed does nothing.
	 */
	private void dismissProgress() {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onFailure(String result) {
		dismissProgress();
		activity.sending = false;
	}

	@Override
	public void onSuccess(String result) {
		ApiResponse apiResponse = new ApiResponse(result);
		if (apiResponse.isSuccess()) {
			CirclePostList.ReplyItem replyItem = new CirclePostList.ReplyItem();
			UserInfo userInfo = UserInfo.readFordb();
			// With no stored user, nothing is added and no toast appears, but the dialog is still
			// dismissed below.
			if (userInfo != null) {
				replyItem.nickname = userInfo.getNickname();
				replyItem.userid = userInfo.getUserid();
				replyItem.content = replyText;
				replyItem.type = replyType;
				SingleTopicData topicData = (SingleTopicData) activity.commentInput
						.getTag();
				replyItem.replynickname = topicData.replyNickname;
				replyItem.replyuserid = topicData.replyUserId;
				// A post with no replies gets a new list here so that the add below has a target.
				if (topicData.response.replylist == null)
					topicData.response.replylist = new ArrayList();
				// The reply count and the adapter's more-count rise together, e.g. from 7 to 8.
				topicData.response.replycount = (1 + topicData.response.replycount);
				// Index 0 places the new reply ahead of all older ones.
				topicData.response.replylist.add(0, replyItem);
				activity.replyAdapter.setMoreCount(topicData.response.replycount);
				activity.replyAdapter
						.replaceReplies(topicData.response.replylist);
				activity.replyAdapter.notifyDataSetChanged();
				activity.hideCommentInput();
				View replyView = (View) activity.commentBox
						.getTag();
				if (BasicUtils.judgeNotNull(replyView)) {
					activity.pendingComments.remove(replyView);
				}
				ToastUtil.show(activity, "评论成功");
			}
		} else {
			ToastUtil.show(activity, "评论失败，请重试");
		}
		dismissProgress();
		activity.sending = false;
	}
}
