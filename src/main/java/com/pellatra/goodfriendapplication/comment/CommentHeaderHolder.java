/*
 * Holds the views of the comment-details header so addCommentHeader can fill them after injecting
 * the holder into the inflated header. The field ids must exist in that layout.
 */
package com.pellatra.goodfriendapplication.comment;

import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.marshalchen.common.uimodule.customshapeimageview.widget.RectangleImageView;

class CommentHeaderHolder {
    @ViewInject(R.id.avatarView)
    RectangleImageView avatarView;
    @ViewInject(R.id.nicknameView)
    TextView nicknameView;
    @ViewInject(R.id.contentView)
    TextView contentView;
    @ViewInject(R.id.timeView)
    TextView timeView;
    final CommentDetailsActivity activity;

    CommentHeaderHolder(CommentDetailsActivity activity) {
        this.activity = activity;
    }
}
