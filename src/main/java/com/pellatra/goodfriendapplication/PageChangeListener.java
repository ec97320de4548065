package com.pellatra.goodfriendapplication;

import android.support.v4.view.ViewPager;

class PageChangeListener  implements ViewPager.OnPageChangeListener {

	final MultiPhotoActivity activity;

	PageChangeListener(MultiPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * Uses the same 1-based "n/total" text as refreshViews. The buttons are left unchanged.
	 */
	@Override
	public void onPageSelected(int position) {
		this.activity.position = position;
		this.activity.pageIndicator.setText((position + 1) + "/" + this.activity.paths.size());
	}
}
