/*
 * Holds the header views of CommunityPageActivity's party page once ViewUtils.inject binds each
 * annotated field to its id; ExpandIntroListener later toggles introPreviewView and introFullView
 * through the activity's header field. Field names, not ids, give each view's role here: titleView
 * is bound to a nickname id, feeView to a refers-number id and addressView to commentNumView, so
 * search by id when changing the layout.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.widget.ShareTextView;

/**
 * Views of the party page header (detail_head), looked up by their ViewInject ids: the party's
 * picture, title, time, number of people, cost and address, and its introduction as a preview and
 * in full.
 */
class PartyHeaderHolder {
    @ViewInject(R.id.imageView_topicImage_viewPostHeader)
    ImageView imageView;
    @ViewInject(R.id.textView_nickname_viewPostHeader)
    TextView titleView;
    @ViewInject(R.id.textView_time_viewPostHeader)
    TextView timeView;
    @ViewInject(R.id.textView_flloowingNumber_viewPostHeader)
    TextView peopleNumView;
    @ViewInject(R.id.textView_refersNumber_viewPostHeader)
    TextView feeView;
    @ViewInject(R.id.commentNumView)
    TextView addressView;
    @ViewInject(R.id.shareTextTextView)
    ShareTextView introPreviewView;
    @ViewInject(R.id.shareContentTextTextView)
    ShareTextView introFullView;
    final CommunityPageActivity activity;

    PartyHeaderHolder(CommunityPageActivity activity) {
        this.activity = activity;
    }
}
