/*
 * View holder for one circle row in CircleCatalogAdapter, kept in the row view's tag so a recycled
 * row skips the view lookups.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;

class ChildViewHolder {
    /**
     * These four views are filled by ViewUtils.inject from the annotated ids when the row is first
     * inflated.
     */
    @ViewInject(R.id.imageView_thumb_viewSubcategoryCatalogItem)
    ImageView thumbView;
    @ViewInject(R.id.textView_title_viewSubcategoryCatalogItem)
    TextView titleView;
    @ViewInject(R.id.textView_intro_viewSubcategoryCatalogItem)
    TextView introView;
    @ViewInject(R.id.imageView_selected_viewSubcategoryCatalogItem)
    ImageView selectView;
    final CircleCatalogAdapter adapter;

    ChildViewHolder(CircleCatalogAdapter adapter) {
        this.adapter = adapter;
    }
}
