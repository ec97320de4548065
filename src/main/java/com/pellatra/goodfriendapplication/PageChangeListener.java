/*
 * Keeps MultiPhotoActivity's position and page indicator in step with swipes. Only page selection
 * is handled, and the scroll callbacks do nothing.
 */
package com.pellatra.goodfriendapplication;

import android.support.v4.view.ViewPager;

class PageChangeListener  implements ViewPager.OnPageChangeListener {

	final MultiPhotoActivity activity;

	PageChangeListener(MultiPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		this.activity.position = position;
		// Same 1-based text as refreshViews: page 0 of 4 shows 1/4.
		this.activity.pageIndicator.setText((position + 1) + "/" + this.activity.paths.size());
	}
}
