/*
 * Holds the views of one chat row, filled by ViewUtils.inject from the @ViewInject ids; both row
 * layouts must supply every id, since ChatMessageAdapter uses this one holder class for both view
 * types.
 */
package com.pellatra.goodfriendapplication.chat;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.marshalchen.common.uimodule.customshapeimageview.widget.RectangleImageView;

class ChatViewHolder {
    final ChatMessageAdapter adapter;
    ChatViewHolder(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }
    @ViewInject(R.id.timestamp_textview)                TextView dateView;
    @ViewInject(R.id.chat_thumbnail)                    RectangleImageView avatarView;
    @ViewInject(R.id.message_textview)                  TextView nameView;
    /**
     * sendFailIcon is the failure marker shown for sendStatus 2, while unreadIcon below is the
     * voice unread dot.
     */
    @ViewInject(R.id.unread_icon)                       ImageView sendFailIcon;
    @ViewInject(R.id.progressBar)                       ProgressBar progressBar;
    @ViewInject(R.id.voice_icon)                        ImageView voiceIcon;
    @ViewInject(R.id.voice_second_textview)              TextView durationView;
    @ViewInject(R.id.voice_unread_icon)                 ImageView unreadIcon;
    @ViewInject(2131755276)                             TextView contentView;
}
