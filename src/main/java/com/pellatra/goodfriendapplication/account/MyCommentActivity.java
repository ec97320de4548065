/*
 * Shows two comment lists in a ViewPager with a tab strip above it. CommentPagerAdapter supplies
 * the pages through the support fragment manager. The strip is bound to the pager and then styled.
 */
package com.pellatra.goodfriendapplication.account;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.widget.PagerSlidingTabStrip;

/**
 * My comments, two tabs of CommentListFragment (评论 / 参与的评论), laid out as MyTopicActivity.
 */
@ContentView(R.layout.activity_my_comment)
public class MyCommentActivity extends ActionBarActivity {
	@ViewInject(R.id.viewpager)
	private ViewPager viewPager;
	@ViewInject(R.id.tabs)
	private PagerSlidingTabStrip tabStrip;
	@ViewInject(R.id.title_tv)
	private TextView titleView;

	@OnClick(R.id.iv_back)
	public void OnBack(View view) {
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		titleView.setText("我的评论");
		viewPager.setAdapter(new CommentPagerAdapter(this, getSupportFragmentManager()));
		// The adapter is set before the strip is bound, because the strip takes its tabs from the
		// pager's adapter.
		tabStrip.setViewPager(viewPager);
		tabStrip.setIndicatorColor(Color.RED);
		tabStrip.setDividerColor(Color.WHITE);
		tabStrip.setBackgroundColor(Color.WHITE);
		tabStrip.setUnderlineColorResource(R.color.white);
		// Converts 3 dp to pixels for the current screen, e.g. 6 px at density 2; the int cast
		// drops any fraction.
		tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 3.0f, getResources().getDisplayMetrics()));
		tabStrip.setSelectedTextColorResource(R.color.softpink);
		tabStrip.setTextColorResource(R.color.black_overlay);
		// The text size is given in pixels, converted from 20 dp with dip2px.
		tabStrip.setTextSize(BasicUiUtils.dip2px(this, 20f));
		// The tabs share the strip's width equally instead of each taking the width of its title.
		tabStrip.setShouldExpand(true);
	}
}
