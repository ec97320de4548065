/*
 * Row view holder for SysMessageAdapter. ViewUtils.inject fills its image, summary and title
 * fields from the row's views by id before the holder goes into the tag.
 */
package com.pellatra.goodfriendapplication.message;

import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;

class SysMessageViewHolder {
    final SysMessageAdapter adapter;

    SysMessageViewHolder(SysMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @ViewInject(R.id.image)
    ImageView image;

    @ViewInject(R.id.summary)
    TextView summary;

    @ViewInject(R.id.title)
    TextView title;


}
