/*
 * Holds the six views of one circle comment row for CommentAdapter. The same holder is reused for
 * every later bind of that row view. content is an EmojiconTextView rather than a plain TextView,
 * so emoji in the comment text can be shown as icons.
 */
package com.pellatra.goodfriendapplication.comment;

import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.marshalchen.common.uimodule.customshapeimageview.widget.RectangleImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

/**
 * View holder for one circle comment row. The fields are left unset here and are filled by xutils
 * ViewInject.
 */
class CommentViewHolder {
    final CommentAdapter adapter;

    CommentViewHolder(CommentAdapter adapter) {
        this.adapter=adapter;
    }

    /**
     * Each annotated id must exist in the inflated row layout, or the field has no view to bind
     * to.
     */
    @ViewInject(value = R.id.avatar)
    RectangleImageView avatar;

    @ViewInject(value = R.id.nickname)
    TextView nickname;

    @ViewInject(value = R.id.content)
    EmojiconTextView content;

    @ViewInject(value = R.id.time)
    TextView time;

    @ViewInject(value = R.id.praise_count)
    TextView praiseCount;

    @ViewInject(value = R.id.comment_count)
    TextView commentCount;

}
