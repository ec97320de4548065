/*
 * Supplies the two tabs of the topic screen. The titles are for the user's own topics, or for
 * another user's when the activity's pageType is 1. Each tab builds a HotTopicFragment for the
 * user id passed in the starting intent.
 */
package com.pellatra.goodfriendapplication.account;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pellatra.goodfriendapplication.bbs.HotTopicFragment;

class MyTopicPagerAdapter extends FragmentPagerAdapter {

    private String[] mineTitles = new String[]{"我的话题", "我参与的话题"};
    private String[] otherTitles = new String[]{"TA的话题", "TA参与的话题"};
    final MyTopicActivity activity;

    public MyTopicPagerAdapter(MyTopicActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // pageType 1 shows another user's topics
        if (1 == activity.pageType) {
            return otherTitles[position];
        }
        return mineTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Intent intent = activity.getIntent();
        // Tab 0 passes 2 and tab 1 passes 3 as the fragment's first argument. A missing userid
        // extra gives 1.
        return new HotTopicFragment(position + 2, intent.getIntExtra("userid", 1));
    }

    @Override
    public int getCount() {
        if (1 == activity.pageType) {
            return otherTitles.length;
        }
        return mineTitles.length;
    }
}
