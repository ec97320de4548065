package com.pellatra.goodfriendapplication.chat;

import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;

/**
 * Views of one overview row, filled by ViewUtils.inject. contentView shares its raw id with
 * ChatViewHolder.contentView.
 */
class ChatLogViewHolder {
    @ViewInject(R.id.chat_thumbnail) ImageView avatarView;
    @ViewInject(2131755276)TextView contentView;
    @ViewInject(R.id.voice) ImageView voiceIcon;
    @ViewInject(R.id.message_textview) TextView nameView;
    final MyChatsActivity activity;

    ChatLogViewHolder(MyChatsActivity activity) {
        this.activity = activity;
    }
}
