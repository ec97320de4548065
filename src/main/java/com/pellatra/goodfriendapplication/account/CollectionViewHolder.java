/*
 * Caches the image, text and checkbox views of one collection row; ViewUtils.inject fills each
 * field from the view id in its annotation, and CollectionAdapter stores the holder in the row's
 * tag.
 */
package com.pellatra.goodfriendapplication.account;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;

class CollectionViewHolder {
    final CollectionAdapter adapter;
    @ViewInject(R.id.image)
    ImageView imageView;
    @ViewInject(R.id.text_view)
    TextView textView;
    @ViewInject(R.id.check)

    CheckBox checkBox;

    CollectionViewHolder(CollectionAdapter adapter) {
        this.adapter = adapter;
    }
}
