/*
 * Holds the text view of ReplyAdapter's "more" row, which getView fills with the adapter's
 * moreCount.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;

class MoreRepliesHolder {
    final ReplyAdapter adapter;

    MoreRepliesHolder(ReplyAdapter adapter) {
        this.adapter = adapter;
    }

    @ViewInject(R.id.title)
    TextView moreText;
}
