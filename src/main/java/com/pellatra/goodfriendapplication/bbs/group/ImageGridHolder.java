/*
 * Per-cell state for ImageGridAdapter: the injected image view, the size suffix of the current
 * bind, and loaded, which the size callbacks set.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.widget.ImageView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;

public class ImageGridHolder {
    final ImageGridAdapter adapter;

    public ImageGridHolder(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @ViewInject(R.id.image)
    ImageView imageView;
    public String sizeSuffix;
    public boolean loaded;
}
