package com.pellatra.goodfriendapplication;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.marshalchen.common.uimodule.badgeview.BadgeView;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.MsgCount;

import java.util.Random;

/**
 * The home screen: one tile per section, and the unread-message badge on the message tile.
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
	BadgeView msgBadge;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		msgBadge = new BadgeView(this, findView);
		findView.post(new AnimateViewsRunnable(this, new Random()));
	}

	@Override
	protected void onResume() {
		super.onResume();
		ApiClient.getInstance().post(new MsgCount(), new MsgCountCallback(this, false));
	}
}
