/*
 * Holds the title and avatar views of one friend row so FriendListAdapter can refill a recycled
 * row; ViewUtils.inject sets both fields by view id.
 */
package com.pellatra.goodfriendapplication.account;

import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.marshalchen.common.uimodule.customshapeimageview.widget.CircleImageView;

class FriendViewHolder {
    @ViewInject(R.id.sessionName)
    public TextView title;
    @ViewInject(R.id.image)
    public CircleImageView avatar;
    final FriendListAdapter adapter;

    FriendViewHolder(FriendListAdapter adapter) {
        this.adapter = adapter;
    }
}
