/*
 * Fills MessageDetailsActivity from the reply to a single-message request. The body is parsed into
 * MsgById.Response and its type is stored on the activity. The nested data is then decoded as a
 * circle or an article message and bound to the nickname, content, time, avatar and media icon
 * views. The decoded message stays on the activity because the click listeners attached here read
 * it later to play voice content. A reply that is not an API success leaves every view as it was.
 */
package com.pellatra.goodfriendapplication.message;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.login2.RecordPlayer;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.MsgById;
import com.pellatra.goodfriendapplication.protocol.MsgList;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

class MessageDetailsCallback extends ResponseCallback {

    final MessageDetailsActivity activity;

    MessageDetailsCallback(MessageDetailsActivity activity, boolean isSend) {
        super(isSend);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        ApiResponse response = new ApiResponse(body);
        if (response.isSuccess()) {
            MsgById.Response data = response.parseData(MsgById.Response.class);
            // The type is stored before the type check, so an unknown type is still recorded,
            // though no view is bound for it.
            activity.msgType = data.type;

            if (data.type == MsgList.MSG_TYPE_CIRCLE) {
                // This is stored on the activity before the listener is attached, because
                // MessageDetailsImageClickListener reads circleMsg.content at click time.
                activity.circleMsg = ApiResponse.fromJsonElement(data.data, MsgById.CircleMsg.class);
                activity.nicknameText.setText(activity.circleMsg.nickname);
                activity.actionText.setText("来源：圈子");
                // Content type 2 is shown as a voice message: the text becomes a label only and
                // the playable icon appears.
                if (activity.circleMsg.type == 2) {
                    activity.contentText.setText("语音消息： ");
                    activity.mediaIcon.setVisibility(View.VISIBLE);
                    AnimationDrawable drawable = (AnimationDrawable) activity.mediaIcon.getDrawable();
                    // If the icon's animation is running and RecordPlayer.playingUrl differs from
                    // this message's content, the animation is stopped and frame 3 is shown. When
                    // this content is the one playing, the animation keeps running.
                    if (!activity.circleMsg.content.equals(RecordPlayer.playingUrl) && drawable.isRunning()) {
                        drawable.stop();
                        drawable.selectDrawable(3);
                    }
                } else {
                    activity.mediaIcon.setVisibility(View.GONE);
                    activity.contentText.setText(activity.circleMsg.content);
                }
                // The listener is attached in both branches, even when the icon is hidden.
                activity.mediaIcon.setOnClickListener(new MessageDetailsImageClickListener(this));
                activity.datetimeText.setText(activity.circleMsg.postdatetime);

                if (BasicUtils.judgeNotNull(activity.circleMsg.headshot)) {
                    // Circle avatars load with -small200 appended to headshot, while article
                    // avatars below use post_headshot as given.
                    AppServices.getInstance().bitmapUtils.display(activity.headImage, activity.circleMsg.headshot + "-small200");
                }
            } else if (data.type == MsgList.MSG_TYPE_ARTICLE) {
                activity.articleMsg = ApiResponse.fromJsonElement(data.data, MsgById.ArticleMsg.class);
                activity.nicknameText.setText(activity.articleMsg.post_nickname);
                if (activity.articleMsg.type == 2) {
                    activity.contentText.setText("语音消息： ");
                    activity.mediaIcon.setVisibility(View.VISIBLE);
                    AnimationDrawable drawable = (AnimationDrawable) activity.mediaIcon.getDrawable();
                    if (!activity.articleMsg.content.equals(RecordPlayer.playingUrl) && drawable.isRunning()) {
                        drawable.stop();
                        drawable.selectDrawable(3);
                    }
                } else {
                    activity.mediaIcon.setVisibility(View.GONE);
                    activity.contentText.setText(activity.articleMsg.content);
                }

                // Article messages use MessageDetailsArticleClickListener, which plays
                // articleMsg.content instead of circleMsg.content.
                activity.mediaIcon.setOnClickListener(new MessageDetailsArticleClickListener(this));
                activity.datetimeText.setText(activity.articleMsg.postdatetime);

                if (BasicUtils.judgeNotNull(activity.articleMsg.post_headshot)) {
                    AppServices.getInstance().bitmapUtils.display(activity.headImage, activity.articleMsg.post_headshot);
                }
            }


        }

    }
}
