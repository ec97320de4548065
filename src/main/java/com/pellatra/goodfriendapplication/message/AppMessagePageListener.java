package com.pellatra.goodfriendapplication.message;

import android.support.v4.view.ViewPager;

/**
 * Registered for page changes but reacts to none, since every callback is empty.
 */
class AppMessagePageListener implements ViewPager.OnPageChangeListener {

    final AppMessageActivity activity;

    AppMessagePageListener(AppMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
