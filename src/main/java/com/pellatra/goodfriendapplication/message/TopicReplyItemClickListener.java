/*
 * Opens the comment box to answer a tapped comment, restoring its saved draft and showing the
 * target's nickname as the hint. Position 3 opens the post's full comment list instead. The
 * target's user id and nickname are stored in a SingleTopicData tagged on the comment input for
 * TopicReplyCallback to read.
 */
package com.pellatra.goodfriendapplication.message;

import android.view.View;
import android.widget.AdapterView;

import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.bbs.group.ReplyAdapter;
import com.pellatra.goodfriendapplication.protocol.ClientField;

class TopicReplyItemClickListener implements AdapterView.OnItemClickListener {
	final ReplyAdapter replyAdapter;
	final SingleTopicActivity topicActivity;

	TopicReplyItemClickListener(SingleTopicActivity activity,
			ReplyAdapter replyAdapter) {
		topicActivity = activity;
		this.replyAdapter = replyAdapter;
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		// This check comes before any reply is read, so that row never reaches the own-comment
		// check below.
		if (position == 3) {
			this.topicActivity.openCircleComments(topicActivity.postResponse.postid);
			return;
		}
		// Users cannot reply to their own comments
		if (ClientField.getInstense().userid == replyAdapter.getReplies()
				.get(position).userid)
			return;
		SingleTopicData topicData;
		topicActivity.commentBox.setVisibility(View.VISIBLE);
		topicActivity.commentInput.requestFocus();
		AppServices.getInstance().inputMethodManager.showSoftInput(
				topicActivity.commentInput, 0);
		// The hint is the fixed prefix followed by the nickname from the adapter's replies at this
		// position.
		topicActivity.commentInput.setHint("回"
				+ replyAdapter.getReplies().get(position).nickname);
		topicActivity.commentInput.setText(topicActivity.pendingComments
				.get(view));
		// Tagging the box with the tapped view lets the draft for this comment be removed after a
		// successful send.
		topicActivity.commentBox.setTag(view);
		topicData = new SingleTopicData(topicActivity);
		topicData.postId = topicActivity.postResponse.postid;
		topicData.response = topicActivity.postResponse;
		// TopicReplyCallback copies these into the reply's target user id and nickname.
		topicData.replyUserId = topicActivity.postResponse.replylist
				.get(position).userid;
		topicData.replyNickname = topicActivity.postResponse.replylist
				.get(position).nickname;
		topicActivity.commentInput.setTag(topicData);
	}
}
