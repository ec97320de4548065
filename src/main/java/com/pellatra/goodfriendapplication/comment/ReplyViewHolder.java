/*
 * Holds the views of one reply row, so ReplyAdapter can rebind recycled rows without looking them
 * up again. ViewUtils fills the fields from the reply_item layout by their ids.
 */
package com.pellatra.goodfriendapplication.comment;

import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.marshalchen.common.uimodule.customshapeimageview.widget.RectangleImageView;

class ReplyViewHolder {
    @ViewInject(R.id.avatarView)
    RectangleImageView avatarView;
    @ViewInject(R.id.nicknameView)
    TextView nicknameView;
    @ViewInject(R.id.contentView)
    TextView contentView;
    @ViewInject(R.id.firstLabel)
    TextView firstLabel;
    @ViewInject(R.id.timeView)
    TextView timeView;
    final ReplyAdapter adapter;

    ReplyViewHolder(ReplyAdapter adapter) {
        this.adapter = adapter;
    }
}
