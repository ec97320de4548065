/*
 * View holder for a deal row in ShopAdapter. layoutId names the layout to inflate, and xUtils
 * fills the annotated views from it. getView can then rebind a recycled row from the view's tag
 * without looking up its views again.
 */
package com.pellatra.goodfriendapplication.shop;

import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;

class ItemHolder {
    final ShopAdapter adapter;
    int layoutId;

    ItemHolder(ShopAdapter adapter) {
        this.adapter = adapter;
        // The @ViewInject ids below must exist in this layout for injection to find them.
        this.layoutId = R.layout.shop_item;
    }

    @ViewInject(R.id.title_tv)
    public TextView title;

    @ViewInject(R.id.origin_tv)
    public TextView origin;

    @ViewInject(R.id.viewcount_tv)
    public TextView viewCount;

    @ViewInject(R.id.resume_tv)
    public TextView resume;

    @ViewInject(R.id.time_tv)
    public TextView time;

    @ViewInject(R.id.shop_item_image)
    public ImageView image;

    @ViewInject(R.id.corner_mark_tv)
    public TextView cornerMark;
}
