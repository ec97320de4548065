/*
 * Page change listener for the AppMessageActivity pager. It keeps the activity, but all three of
 * its callbacks are empty, so scrolling or selecting a page does nothing here.
 */
package com.pellatra.goodfriendapplication.message;

import android.support.v4.view.ViewPager;

class AppMessagePageListener implements ViewPager.OnPageChangeListener {

    final AppMessageActivity activity;

    AppMessagePageListener(AppMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
