/*
 * Holds the views of one reply row. ViewUtils.inject fills the fields by their @ViewInject ids
 * when CircleReplyAdapter inflates a row, and the holder is then kept in the row's tag. Each
 * adapter branch uses only the icon of its own layout: voiceIcon for type 0 rows, replyVoiceIcon
 * for type 1.
 */
package com.pellatra.goodfriendapplication.comment;

import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.marshalchen.common.uimodule.customshapeimageview.widget.RectangleImageView;

/**
 * One holder class serves both reply layouts. reply_item must provide voice_icon. reply_reply_item
 * must provide reply_voice_icon and reply_nickname.
 */
class CircleReplyViewHolder {
    final CircleReplyAdapter adapter;
    CircleReplyViewHolder(CircleReplyAdapter adapter){
        this.adapter=adapter;
    }
    @ViewInject(value = R.id.avatar)
    RectangleImageView avatar;

    @ViewInject(value = R.id.nickname)
    TextView nickname;

    @ViewInject(value = R.id.content)
    TextView content;

    @ViewInject(value = R.id.time)
    TextView time;

    @ViewInject(value = R.id.reply_nickname)
    TextView replyNickname;

    @ViewInject(value = R.id.voice_icon)
    ImageView voiceIcon;

    @ViewInject(value = R.id.reply_voice_icon)
    ImageView replyVoiceIcon;

}
