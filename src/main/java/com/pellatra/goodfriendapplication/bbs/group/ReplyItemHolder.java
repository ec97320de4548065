/*
 * Holds the reply text view and voice icon of one ReplyAdapter row; both reply kinds share this
 * holder and layout.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.widget.ImageView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.widget.ShareTextView;

class ReplyItemHolder {
    final ReplyAdapter adapter;

    ReplyItemHolder(ReplyAdapter adapter) {
        this.adapter = adapter;
    }

    @ViewInject(R.id.replyContent)
    ShareTextView contentText;
    @ViewInject(R.id.voiceImage)
    ImageView voiceIcon;
}
