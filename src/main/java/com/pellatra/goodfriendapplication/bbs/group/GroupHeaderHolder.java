/*
 * Holds the circle header views; GroupActivity.onCreate injects it over the inflated group_header
 * layout and fills titleText, subtitleText and avatar from the circle extra.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * Views are filled by ViewUtils.inject. The holder also keeps the owning activity.
 */
class GroupHeaderHolder {
    @ViewInject(2131755544)
    ImageView avatar;
    final GroupActivity activity;
    @ViewInject(2131755428)
    TextView titleText;
    @ViewInject(2131755276)
    TextView subtitleText;

    GroupHeaderHolder(GroupActivity groupActivity) {
        this.activity = groupActivity;
    }
}
