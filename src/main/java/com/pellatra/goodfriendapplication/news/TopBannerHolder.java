/*
 * Holds the banner row's slider so the adapter can reuse it when that row is recycled; the slider
 * is injected from the banner layout.
 */
package com.pellatra.goodfriendapplication.news;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.marshalchen.common.uimodule.slider.SliderLayout;

class TopBannerHolder {

	final NewsListAdapter adapter;
	int layoutId;
	@ViewInject(R.id.slider)
	SliderLayout slider;
	
	TopBannerHolder(NewsListAdapter adapter) {
		this.adapter = adapter;
		this.layoutId = R.layout.view_top_banner;
	}
	
}
