/*
 * Supplies the two tabs of the comment screen, one new CommentListFragment for each entry in
 * titles, with the same strings as page titles; FragmentPagerAdapter calls getItem only when its
 * FragmentManager does not already hold that page.
 */
package com.pellatra.goodfriendapplication.account;

import android.support.v4.app.Fragment;

class CommentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final MyCommentActivity activity;
    private String[] titles = {"评论", "参与的评论"};

    public CommentPagerAdapter(MyCommentActivity myCommentActivity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = myCommentActivity;
    }

    @Override
    public Fragment getItem(int position) {
        return new CommentListFragment(activity, titles[position]);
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
