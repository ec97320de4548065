/*
 * Shows the community's three sections as ViewPager pages under a tab strip. The pages come from
 * CommunityPagerAdapter, and the strip is styled the same way as MyCommentActivity's.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.util.TypedValue;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.widget.PagerSlidingTabStrip;

/**
 * Community home: tabs 圈子 / 动态 / 活动 of CommunityPagerAdapter.
 */
@ContentView(R.layout.activity_community)
public class CommunityActivity extends ActionBarActivity {
    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;
    @ViewInject(R.id.tabs)
    private PagerSlidingTabStrip tabStrip;

    @OnClick(R.id.iv_back)
    public void OnBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        viewPager.setAdapter(new CommunityPagerAdapter(this, getSupportFragmentManager()));
        // With three pages, a limit of 2 keeps every page alive from any tab, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(2);
        // The strip is bound after setAdapter, because it takes its tabs from the pager's adapter.
        tabStrip.setViewPager(viewPager);
        tabStrip.setIndicatorColor(Color.RED);
        tabStrip.setDividerColor(Color.WHITE);
        tabStrip.setBackgroundColor(Color.WHITE);
        tabStrip.setUnderlineColorResource(R.color.white);
        // Converts 3 dp to pixels, e.g. 9 px at density 3; the int cast drops any fraction.
        tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                3.0f, getResources().getDisplayMetrics()));
        tabStrip.setSelectedTextColorResource(R.color.softpink);
        tabStrip.setTextColorResource(R.color.black_overlay);
        // The text size is 16 dp converted to pixels, smaller than the 20 dp on the comment
        // screen, with three titles to fit.
        tabStrip.setTextSize(BasicUiUtils.dip2px(this, 16f));
        tabStrip.setShouldExpand(true);
    }
}
