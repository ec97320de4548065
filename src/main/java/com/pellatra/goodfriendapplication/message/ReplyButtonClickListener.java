/*
 * Opens the comment box for a reply to the post itself and restores any draft stored under the
 * clicked view in pendingComments. The reply carries no target user.
 */
package com.pellatra.goodfriendapplication.message;

import android.view.View;

import com.pellatra.goodfriendapplication.app.AppServices;

class ReplyButtonClickListener implements View.OnClickListener {
	final SingleTopicActivity activity;

	ReplyButtonClickListener(SingleTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		SingleTopicData topicData;
		activity.commentBox.setVisibility(View.VISIBLE);
		activity.commentInput.requestFocus();
		AppServices.getInstance().inputMethodManager.showSoftInput(
				activity.commentInput, 0);
		activity.commentInput.setText(activity.pendingComments.get(view));
		// The clicked view is kept as the box's tag so TopicReplyCallback can drop this view's
		// draft after a successful send.
		activity.commentBox.setTag(view);
		topicData = new SingleTopicData(activity);
		topicData.postId = activity.postResponse.postid;
		topicData.response = activity.postResponse;
		// replyUserId and replyNickname are left as SingleTopicData's constructor sets them.
		activity.commentInput.setTag(topicData);
	}
}
