/*
 * Keeps the activity header in step with the pager. On each page selection it shows the long title
 * of the catalog at that position. Before any catalog list has been loaded it leaves the header
 * unchanged.
 */
package com.pellatra.goodfriendapplication.news;

import android.support.v4.view.ViewPager;

import com.pellatra.goodfriendapplication.app.ArticleCategories;

class NewsPageChangeListener implements ViewPager.OnPageChangeListener {

	final NewsActivity activity;
	
	NewsPageChangeListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		if (ArticleCategories.getInstance().catalogs != null ) {
			activity.titleText.setText(ArticleCategories.getInstance().catalogs.get(position).longtitle);
		}
	}

}
