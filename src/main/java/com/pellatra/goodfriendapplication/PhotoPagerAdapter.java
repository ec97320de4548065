/*
 * Supplies one PhotoFragment per path in MultiPhotoActivity. It also remembers which page the
 * pager last made primary, which the download action reads as the current photo.
 */
package com.pellatra.goodfriendapplication;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

class PhotoPagerAdapter extends FragmentPagerAdapter {

	final MultiPhotoActivity activity;
	private int position;

	public PhotoPagerAdapter(MultiPhotoActivity activity, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only for positions that do not already have a fragment
		// in the manager.
		return new PhotoFragment(activity, position);
	}

	@Override
	public int getCount() {
		return activity.paths.size();
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		// The pager calls setPrimaryItem as pages settle, so this field tracks the visible page.
		this.position = position;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return "" + position;
	}

	public int getCurrentPosition() {
		return this.position;
	}
}
