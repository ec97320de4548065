package com.pellatra.goodfriendapplication.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;

import com.google.gson.JsonObject;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.bbs.HotTopicFragment;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import zrc.widget.ZrcListView;

/**
 * My topics and the topics I joined, from my page's menu; a post author's avatar opens
 * their profile, my own opens my page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTopicTest {

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		AccountPageTest.login();
	}

	/**
	 * Tab indices follow the order of getFragments(). Both tabs are cast to HotTopicFragment, so a
	 * different fragment type there fails with a ClassCastException.
	 */
	private static ZrcListView tab(MyTopicActivity topics, int tab) {
		Fragment f = topics.getSupportFragmentManager().getFragments().get(tab);
		return (ZrcListView) ((HotTopicFragment) f).getView().findViewById(R.id.listview);
	}

	/**
	 * Returns true for an empty adapter, since the loop never runs.
	 */
	private static boolean allMine(ListAdapter posts) {
		for (int i = 0; i < posts.getCount(); i++) {
			if (((CirclePostList.PostItem) posts.getItem(i)).userid != 1)
				return false;
		}
		return true;
	}

	@Test
	public void myTopicsLoadMoreOfMyOwnPostsAndStayMineWhenTheScreenIsRecreated() throws Exception {
		// eleven posts of mine: a first page of ten, then one more
		for (int i = 0; i < 4; i++) {
			// Each copy of post 3 gets its own postid, 100 to 103, so the store holds four
			// distinct extra posts.
			JsonObject copy = AppRun.server.store().first("posts", "postid", 3).deepCopy();
			copy.addProperty("postid", 100 + i);
			AppRun.server.store().add("posts", copy);
		}
		AccountActivity page = AccountPageTest.openFromHome();
		// Menu position 2 opens the topics screen.
		page.menuList.performItemClick(null, 2, 2);
		ActivityController<MyTopicActivity> controller = Robolectric.buildActivity(MyTopicActivity.class,
				shadowOf(page).getNextStartedActivity()).setup();
		ZrcListView mine = tab(controller.get(), 0);
		AppRun.waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getCount() == 10);
		// The scroll to the last row is repeated on every poll until the count passes ten, which
		// marks the arrival of the second page.
		AppRun.waitFor(() -> {
			mine.setSelection(9);
			return mine.getAdapter().getCount() > 10;
		});
		// Waiting a little longer before asserting exactly 11 shows that no duplicate page was
		// appended.
		AppRun.settle(300);
		assertEquals(11, mine.getAdapter().getCount());
		assertTrue(allMine(mine.getAdapter()));

		// rotated, the tabs are made again and still list my posts
		ZrcListView again = tab(controller.recreate().get(), 0);
		AppRun.waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() == 10);
		assertTrue(allMine(again.getAdapter()));
	}

	@Test
	public void myTopicsAndJoinedTopicsListThePostsAndTheirAuthorsOpenProfiles() throws Exception {
		AccountActivity page = AccountPageTest.openFromHome();
		page.menuList.performItemClick(null, 2, 2);
		MyTopicActivity topics = Robolectric.buildActivity(MyTopicActivity.class,
				shadowOf(page).getNextStartedActivity()).setup().get();
		ZrcListView[] lists = new ZrcListView[2];
		for (int tab = 0; tab < 2; tab++) {
			Fragment f = topics.getSupportFragmentManager().getFragments().get(tab);
			lists[tab] = (ZrcListView) ((HotTopicFragment) f).getView().findViewById(R.id.listview);
		}
		AppRun.waitFor(() -> lists[0].getAdapter() != null && lists[1].getAdapter() != null);
		ListAdapter mine = lists[0].getAdapter();
		// Without added posts, every post of user 1 fits on the first page, so the count equals
		// the store's.
		assertEquals(AppRun.server.store().where("posts", "userid", 1).size(), mine.getCount());
		for (int i = 0; i < mine.getCount(); i++) {
			assertEquals(1, ((CirclePostList.PostItem) mine.getItem(i)).userid);
		}

		ListAdapter joined = lists[1].getAdapter();
		// other ends as the last joined post whose author is not user 1. The test needs at least
		// one such post in the seed data.
		int other = -1;
		for (int i = 0; i < joined.getCount(); i++) {
			other = ((CirclePostList.PostItem) joined.getItem(i)).userid != 1 ? i : other;
		}
		CirclePostList.PostItem post = (CirclePostList.PostItem) joined.getItem(other);
		// getView with a null convertView builds a fresh row, whose avatar click starts the
		// profile screen.
		joined.getView(other, null, lists[1]).findViewById(R.id.userImage).performClick();
		Intent profile = shadowOf(topics).getNextStartedActivity();
		assertEquals(CheckUserInfoActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(post.userid, profile.getIntExtra("userid", 0));

		mine.getView(0, null, lists[0]).findViewById(R.id.userImage).performClick();
		// Idling runs the posted main-thread work before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(AccountActivity.class.getName(),
				shadowOf(topics).getNextStartedActivity().getComponent().getClassName());
	}
}
