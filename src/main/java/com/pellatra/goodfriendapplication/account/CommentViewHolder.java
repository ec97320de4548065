/*
 * Caches the six text views of one comment row, which ViewUtils.inject fills from the ids in the
 * annotations, and keeps the adapter that created it; CommentAdapter stores the holder in the
 * row's tag.
 */
package com.pellatra.goodfriendapplication.account;

import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;

class CommentViewHolder {
    final CommentAdapter adapter;
    @ViewInject(R.id.infoTextView)
            TextView contentText; //评论
    @ViewInject(R.id.timeText)
            TextView timeText;
    @ViewInject(R.id.commentCountText)
            TextView commentCountText;  //评论数
    @ViewInject(R.id.titleText)
            TextView titleText; //标题
    @ViewInject(R.id.category)
            TextView catalogText; //类别
    @ViewInject(R.id.praise)
            TextView  praiseText;   //赞

    CommentViewHolder(CommentAdapter adapter) {
        this.adapter = adapter;
    }
}
