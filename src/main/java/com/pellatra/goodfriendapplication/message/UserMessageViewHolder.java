/*
 * Row view holder for UserMessageAdapter. ViewUtils.inject fills its avatar, content, time, title
 * and checkbox fields from the message_item row's views by id. The adapter then keeps the holder
 * in the row's tag for reuse.
 */
package com.pellatra.goodfriendapplication.message;

import android.widget.CheckBox;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.marshalchen.common.uimodule.customshapeimageview.widget.RectangleImageView;

class UserMessageViewHolder {
    final UserMessageAdapter adapter;

    UserMessageViewHolder(UserMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @ViewInject(R.id.avatar)
    RectangleImageView avatar;

    @ViewInject(R.id.content)
    TextView content;

    @ViewInject(R.id.time)
    TextView time;

    @ViewInject(R.id.title)
    TextView title;

    @ViewInject(R.id.checkbox)
    CheckBox checkBox;
}
