/*
 * Builds the home screen from injected tile views, and each tile's click opens its section. Every
 * resume reloads the saved background and the unread-message count. Most tile taps post a Runnable
 * to the tapped view instead of acting at once, so the work runs after the click handler returns.
 * The background url comes from the preference that BackgroundActivity writes under
 * HOME_BACKGROUND.
 */
package com.pellatra.goodfriendapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.marshalchen.common.uimodule.badgeview.BadgeView;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.MsgCount;
import com.pellatra.goodfriendapplication.shop.ShopActivity;

import java.util.Random;

/**
 * The home screen: one tile per section, the unread-message badge on the message tile, and the
 * background chosen on BackgroundActivity behind them.
 */
@ContentView(R.layout.activity_home)
public class HomeActivity extends Activity {

	@ViewInject(R.id.cheap_view)
	View cheapView;
	@ViewInject(R.id.group_view)
	View groupView;
	@ViewInject(R.id.banner_view)
	View bannerView;
	@ViewInject(R.id.news_view)
	View newsView;
	@ViewInject(R.id.find_view)
	View findView;
	@ViewInject(R.id.user_view)
	View userView;
	@ViewInject(R.id.bg_img)
	ImageView bgImg;
	BadgeView msgBadge;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		// msgBadge is attached to findView, the tile whose click opens the app messages.
		msgBadge = new BadgeView(this, findView);
		// Posting delays the runnable until onCreate has returned and the view is attached; one
		// Random instance is handed to it.
		findView.post(new AnimateViewsRunnable(this, new Random()));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This is read in onResume rather than onCreate so a background picked on
		// BackgroundActivity shows as soon as the user comes back. Only a value that passes
		// judgeNotNull is displayed; otherwise the layout's own image stays.
		String background = PreferencesUtils.getString(this, BackgroundActivity.HOME_BACKGROUND);
		if (BasicUtils.judgeNotNull(background)) {
			AppServices.getInstance().bitmapUtils.display(bgImg, background);
		}
		// The unread count is requested again on every resume, so it is current after the user
		// returns from another screen.
		ApiClient.getInstance().post(new MsgCount(), new MsgCountCallback(this, false));
	}

	@OnClick(R.id.cheap_view)
	public void onCheapClick(View view) {
		startActivity(new Intent(this, ShopActivity.class));
	}

	@OnClick(R.id.group_view)
	public void onGroupClick(View view) {
		view.post(new OpenCommunityRunnable(this));
	}

	@OnClick(R.id.banner_view)
	public void onBannerClick(View view) {
		view.post(new OpenBackgroundRunnable(this));
	}

	@OnClick(R.id.news_view)
	public void onNewsClick(View view) {
		view.post(new OpenNewsRunnable(this));
	}

	@OnClick(R.id.find_view)
	public void onFindClick(View view) {
		view.post(new OpenAppMessageRunnable(this));
	}

	@OnClick(R.id.user_view)
	public void onUserClick(View view) {
		view.post(new OpenAccountRunnable(this));
	}
}
