/*
 * Hosts the news section: a tab strip over a ViewPager with one page per article catalog from
 * ArticleCategories. onCreate builds the layout, adding a guide overlay on early runs, then wires
 * the pager and tabs and calls registerReceiver. When no catalogs are loaded, loadCatalogs fills
 * them from a cached JSON string and also fetches a fresh list. The header refresh button jumps
 * the current page's list to the top, starts its refresh and spins the icon.
 */
package com.pellatra.goodfriendapplication.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.marshalchen.common.commonUtils.logUtils.Logs;
import com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.ArticleCategories;
import com.pellatra.goodfriendapplication.base.BaseActivity;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.ArticleCatalogList;
import com.pellatra.widget.PagerSlidingTabStrip;
import com.nispok.snackbar.Snackbar;

public class NewsActivity extends BaseActivity {
	/**
	 * The field is static, so once set to 1 the guide stays hidden for all later instances in the
	 * same process.
	 */
	public static int guideShown = 0;
	private LinearLayout mainLayout;
	@ViewInject(R.id.pager)
	private ViewPager viewPager;
	@ViewInject(R.id.tabs)
	private PagerSlidingTabStrip tabStrip;
	@ViewInject(R.id.title_text)
	TextView titleText;
	@ViewInject(R.id.refresh_icon)
	ImageView refreshButton;
	public Snackbar snackbar;
	@ViewInject(R.id.container)
	private ViewGroup container;

	private RelativeLayout rootLayout;

	/**
	 * The layout is inflated without a parent, so it can be set directly or placed under the guide
	 * overlay.
	 */
	private void initContentView() {
		mainLayout = ((LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.activity_news, null));
		// Show the guide overlay only during the first runs
		if ((PreferencesUtils.getInt(this, "runCount") < 2) && (guideShown == 0)) {
			guideShown = 1;
			this.rootLayout = new RelativeLayout(this);
			final LinearLayout guideLayout = (LinearLayout) LayoutInflater.from(
					this).inflate(R.layout.guide_news, null);
			this.rootLayout.addView(this.mainLayout);
			this.rootLayout.addView(guideLayout);
			setContentView(this.rootLayout);
			final ImageView imgView = (ImageView)findViewById(R.id.guide_icon);
			// In both branches, injection runs after setContentView so that the annotated views
			// can be found.
			ViewUtils.inject(this);
			imgView.setImageResource(R.drawable.guide_news);
			imgView.setOnClickListener(new HideImageClickListener(this, imgView));
		} else {
			setContentView(this.mainLayout);
			ViewUtils.inject(this);
		}
	}

	private void initTabStrip() {
		this.tabStrip.setIndicatorColor(Color.RED);
		this.tabStrip.setDividerColor(Color.WHITE);
		this.tabStrip.setBackgroundColor(Color.WHITE);
		this.tabStrip.setUnderlineColorResource(R.color.common_bar_color);
		// 3dp becomes 9px at density 3.0.
		this.tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				3.0F, getResources().getDisplayMetrics()));
		this.tabStrip.setSelectedTextColorResource(R.color.red);
		this.tabStrip.setTextColorResource(R.color.color_cccccc);
		this.tabStrip.setTextSize(BasicUiUtils.dip2px(this, 20.0F));
	}

	public void initPager() {
		CatalogPagerAdapter catalogPagerAdapter = new CatalogPagerAdapter(
				this, getSupportFragmentManager());
		// The adapter receives the catalog list before the null check below, so it can receive
		// null when nothing has loaded yet.
		catalogPagerAdapter.setCatalogs(ArticleCategories.getInstance().catalogs);
		this.viewPager.setAdapter(catalogPagerAdapter);
		this.tabStrip.setViewPager(this.viewPager);
		this.tabStrip.setOnPageChangeListener(new NewsPageChangeListener(this));
		initTabStrip();

		// When catalogs exist, the title shows the first one's long title. Otherwise loadCatalogs
		// sets them and the title.
		if (ArticleCategories.getInstance().catalogs != null) {
			this.titleText
					.setText(ArticleCategories.getInstance().catalogs.get(0).longtitle);
		} else {
			loadCatalogs();
		}
	}

	public void loadCatalogs() {
		String json = BasicUtils.getSharedPreferences(this, "hzy_cache", "list");
		// With no cached JSON, the title is left unchanged and only the network request below
		// runs.
		if (BasicUtils.judgeNotNull(json)) {
			ApiResponse apiResponse = new ApiResponse(json);
			ArticleCatalogList.Response response = apiResponse
					.parseData(ArticleCatalogList.Response.class);
			// A cache that cannot be parsed falls back to ArticleCatalogList's default list.
			if (BasicUtils.judgeNotNull(response))
				ArticleCategories.getInstance().catalogs = response.list;
			else
				ArticleCategories.getInstance().catalogs = ArticleCatalogList
						.getDefault();
			this.titleText.setText(ArticleCategories.getInstance().catalogs.get(0).longtitle);
		}
		// This request runs whether or not the cache was used, and CatalogListCallback handles its
		// result.
		ApiClient.getInstance().getArticleCatalogs(
				new CatalogListCallback(this, false));
	}

	@OnClick({ R.id.header_back })
	public void onBack(View view) {
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView();
		initPager();
		registerReceiver();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String msg = intent.getStringExtra("msg");
		Logs.d(" BaseActity onReceive msg="+msg);
		// A msg of "noNet" shows the network-error snackbar over the container. Any other value
		// dismisses an earlier snackbar, if one exists.
		if (msg.equals("noNet")) {
			snackbar = CommonUtil.showNetworkErrorSnackbar(this, container);
		} else{
			if(snackbar != null){
				snackbar.dismiss();
			}
		}
	}

	@OnClick({ R.id.refresh_icon })
	public void onRefresh(View view) {
		// The cast expects the pager to hold NewsListFragment pages. The list moves to its first
		// row before the refresh starts.
		NewsListFragment fragment = (NewsListFragment) ((CatalogPagerAdapter) this.viewPager
				.getAdapter()).getCurrentFragment();
		fragment.getPresenter().listView.setSelection(0);
		fragment.getPresenter().listView.refresh();
		// Rotates about its own center.
		RotateAnimation rotateAnimation = new RotateAnimation(0.0F,
				350.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		// Each sweep from 0 to 350 degrees takes 1000 ms and then starts again.
		rotateAnimation.setDuration(1000L);
		// It spins until clearAnimation is called. CatalogLoadCallback clears the list's
		// refreshIcon.
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		this.refreshButton.startAnimation(rotateAnimation);
	}
}
