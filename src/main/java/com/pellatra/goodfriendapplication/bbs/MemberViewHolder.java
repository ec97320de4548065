/*
 * View holder for one member row in MemberListAdapter, kept in the row's tag.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;

class MemberViewHolder {
    /**
     * Filled by ViewUtils.inject from the annotated ids when the row is inflated.
     */
    @ViewInject(R.id.imageView_memberHead_viewCommunitypageMemberitem)
    ImageView avatarView;
    @ViewInject(R.id.textView_memberName_viewCommunitypageMemberitem)
    TextView nameView;
    @ViewInject(R.id.textView_joinTime_viewCommunitypageMemberitem)
    TextView timeView;
    final MemberListAdapter adapter;

    MemberViewHolder(MemberListAdapter adapter) {
        this.adapter = adapter;
    }
}
