/*
 * Supplies the two tabs of AppMessageActivity, taking each tab's title from titles by position.
 * Position 0 is the system message page and every other position a user message page. getItem
 * builds a new fragment on each call. setPrimaryItem records whichever fragment the pager reports
 * as current before the superclass handles it.
 */
package com.pellatra.goodfriendapplication.message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

class AppMessagePagerAdapter extends FragmentPagerAdapter {
    final AppMessageActivity activity;
    private Fragment currentFragment;
    private String[] titles = new String[]{"系统消息", "用户消息"};

    public AppMessagePagerAdapter(AppMessageActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new SysMessageFragment() : new UserMessageFragment();
    }

    @Override
    public int getCount() {
        // The page count follows titles, so adding a title adds a page that getItem(position) fills with a
        // UserMessageFragment.
        return titles.length;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
