/*
 * Holds a button that xUtils ViewUtils injection fills from the annotated resource id, plus the
 * PostingImageAdapter that created the holder.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.widget.ImageButton;

import com.lidroid.xutils.view.annotation.ViewInject;

class ButtonHolder {
    @ViewInject(2131755843)
    ImageButton button;
    final PostingImageAdapter adapter;

    ButtonHolder(PostingImageAdapter postingImageAdapter) {
        this.adapter = postingImageAdapter;
    }
}
