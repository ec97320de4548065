/*
 * Screen with a ViewPager of MyTopicPagerAdapter pages and a PagerSlidingTabStrip above it,
 * reusing the activity_my_comment layout. onCreate injects the layout, the views and the back
 * handler, reads the type extra into pageType, and then attaches and styles the tabs.
 */
package com.pellatra.goodfriendapplication.account;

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

@ContentView(R.layout.activity_my_comment)
public class MyTopicActivity extends ActionBarActivity {
    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;
    @ViewInject(R.id.tabs)
    private PagerSlidingTabStrip tabStrip;

    /**
     * ViewUtils.inject binds this to the back icon, which then acts like the system back key.
     */
    @OnClick(R.id.iv_back)
    public void OnBack(View view){
        onBackPressed();
    }

    public void setupTabs() {
        final MyTopicPagerAdapter pagerAdapter = new MyTopicPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabStrip.setViewPager(viewPager);
        tabStrip.setIndicatorColor(Color.RED);
        tabStrip.setDividerColor(Color.WHITE);
        tabStrip.setBackgroundColor(Color.WHITE);
        tabStrip.setUnderlineColorResource(R.color.white);
        // Converts 3 dp to pixels for the current screen density; the int cast drops the fraction.
        tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                3.0f,
                getResources().getDisplayMetrics()));
        tabStrip.setSelectedTextColorResource(R.color.softpink);
        tabStrip.setTextColorResource(R.color.black_overlay);
        // dip2px converts the 20 dp size to pixels before it is passed as the text size.
        tabStrip.setTextSize(BasicUiUtils.dip2px(this, 20f));
        tabStrip.setShouldExpand(true);
    }
    int pageType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setupTabs: inject sets the content view from @ContentView and fills
        // viewPager and tabStrip, which are null before this.
        ViewUtils.inject(this);
        // pageType is 0 when the launching intent has no type extra.
        pageType=getIntent().getIntExtra("type",0);
        setupTabs();
    }
}
