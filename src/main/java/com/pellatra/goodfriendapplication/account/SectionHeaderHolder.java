/*
 * Holds the title view of one section header row, set by ViewUtils.inject, so FriendListAdapter
 * can refill recycled header rows.
 */
package com.pellatra.goodfriendapplication.account;

import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;

class SectionHeaderHolder {
    @ViewInject(R.id.sessionName)
    public TextView title;
    final FriendListAdapter adapter;

    SectionHeaderHolder(FriendListAdapter adapter) {
        this.adapter = adapter;
    }
}
