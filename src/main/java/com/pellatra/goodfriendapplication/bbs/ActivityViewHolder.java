package com.pellatra.goodfriendapplication.bbs;

import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.widget.ShareTextView;

/**
 * Views of the post header, looked up by their ViewInject ids. Two field names differ from their
 * ids: likeCountView uses flloowingNumber and contentView uses refersNumber.
 */
class ActivityViewHolder {
    @ViewInject(R.id.imageView_topicImage_viewPostHeader)
    ImageView avatarView;
    @ViewInject(R.id.textView_nickname_viewPostHeader)
    TextView nameView;
    @ViewInject(R.id.textView_time_viewPostHeader)
    TextView timeView;
    @ViewInject(R.id.textView_flloowingNumber_viewPostHeader)
    TextView likeCountView;
    @ViewInject(R.id.textView_refersNumber_viewPostHeader)
    TextView contentView;
    @ViewInject(R.id.commentNumView)
    TextView commentCountView;
    @ViewInject(R.id.shareTextTextView)
    ShareTextView shareTitleView;
    @ViewInject(R.id.shareContentTextTextView)
    ShareTextView shareContentView;
    final CommunityPageActivity activity;

    ActivityViewHolder(CommunityPageActivity activity) {
        this.activity = activity;
    }
}
