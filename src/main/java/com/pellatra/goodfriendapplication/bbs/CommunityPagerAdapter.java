package com.pellatra.goodfriendapplication.bbs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Three tabs, with titles and getItem(position) in the same order. Position 0 is CommunityFragment, 1 is
 * HotTopicFragment type 1, and any other position is PartyFragment.
 */
class CommunityPagerAdapter extends FragmentPagerAdapter {
    final CommunityActivity activity;
    private String[] titles = new String[]{"圈子", "动态", "活动"};


    public CommunityPagerAdapter(CommunityActivity activity,FragmentManager fragmentManager) {

        super(fragmentManager);
        this.activity=activity;

    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new CommunityFragment()
                : position == 1 ? new HotTopicFragment(1) : new PartyFragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
