/*
 * Checks two things on the home screen while the seed's user 1 is logged in. First, the message
 * badge shows the number of that user's unread messages on the stub server and disappears once
 * none are left. Second, each of the six tiles starts its own section. The badge test keeps the
 * ActivityController so that a pause and resume can make home show the count again.
 */
package com.pellatra.goodfriendapplication;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.pellatra.goodfriendapplication.account.AccountActivity;
import com.pellatra.goodfriendapplication.bbs.CommunityActivity;
import com.pellatra.goodfriendapplication.message.AppMessageActivity;
import com.pellatra.goodfriendapplication.news.NewsActivity;
import com.pellatra.goodfriendapplication.shop.ShopActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeBadgeTest {

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		// the seed's user 1 is logged in
		AppRun.logIn();
	}

	@Test
	public void badgeShowsTheServersUnreadCountAndHidesAtZero() throws Exception {
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity home = controller.get();
		// The badge becomes visible only once the server's count has come back.
		AppRun.waitFor(() -> home.msgBadge.getVisibility() == View.VISIBLE);
		int unread = 0;
		// Counts messages with status 0 as unread and marks every one read (status 1) in the
		// server's store; for example, two messages with status 0 and one with status 1 give 2.
		for (JsonObject message : AppRun.server.store().where("messages", "userid", 1)) {
			unread += message.get("status").getAsInt() == 0 ? 1 : 0;
			message.addProperty("status", 1);
		}
		// The badge still holds the count fetched before the store was changed, so it must equal
		// the number just tallied.
		assertEquals("" + unread, home.msgBadge.getText().toString());
		// Resuming is what should refresh the badge; with nothing unread it must reach GONE.
		controller.pause().resume();
		AppRun.waitFor(() -> home.msgBadge.getVisibility() == View.GONE);
	}

	@Test
	public void eachTileOpensItsSection() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// Each row pairs a tile view with the activity class that its click must start.
		Object[][] tiles = {{home.cheapView, ShopActivity.class}, {home.groupView, CommunityActivity.class},
				{home.bannerView, BackgroundActivity.class}, {home.newsView, NewsActivity.class},
				{home.findView, AppMessageActivity.class}, {home.userView, AccountActivity.class}};
		for (Object[] tile : tiles) {
			((View) tile[0]).performClick();
			// A short settle lets the click's posted work run before the started intent is taken.
			AppRun.settle(40);
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(((Class<?>) tile[1]).getName(), started.getComponent().getClassName());
			// Building each started activity checks that it can be set up from the intent home
			// gave it.
			Robolectric.buildActivity(((Class<?>) tile[1]).asSubclass(Activity.class), started).setup();
		}
	}
}
