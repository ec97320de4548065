/*
 * View holder for a group heading row in CircleCatalogAdapter, stored in the row's tag and reused
 * when the row is recycled.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;

class GroupViewHolder {
    /**
     * Filled by ViewUtils.inject from the annotated ids after inflation.
     */
    @ViewInject(R.id.textView_categoryTitle_viewSubcategory)
    TextView titleView;
    @ViewInject(R.id.textView_categoryCount_viewSubcategory)
    TextView countView;
    @ViewInject(R.id.imageView_arrow_viewSubcategory)
    ImageView indicatorIcon;
    final CircleCatalogAdapter adapter;

    GroupViewHolder(CircleCatalogAdapter adapter) {
        this.adapter = adapter;
    }
}
