/*
 * View holder for ShopAdapter's banner row. layoutId names the banner layout, and xUtils injects
 * its SliderLayout, whose tag ShopAdapter checks to decide whether to rebuild the slides.
 */
package com.pellatra.goodfriendapplication.shop;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.marshalchen.common.uimodule.slider.SliderLayout;

class TopBannerHolder {
    final ShopAdapter adapter;
    int layoutId;

    TopBannerHolder(ShopAdapter adapter) {
        this.adapter = adapter;
        this.layoutId = R.layout.list_item_topbanner;
    }

    @ViewInject(R.id.top_banner)
    SliderLayout slider;

}
