package com.pellatra.goodfriendapplication.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;

import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.bbs.HotTopicFragment;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zrc.widget.ZrcListView;

/**
 * J24: my topics and the topics I joined, from my page's menu; J30: a post author's avatar opens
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
		assertEquals(AppRun.server.store().where("posts", "userid", 1).size(), mine.getCount());
		for (int i = 0; i < mine.getCount(); i++) {
			assertEquals(1, ((CirclePostList.PostItem) mine.getItem(i)).userid);
		}

		ListAdapter joined = lists[1].getAdapter();
		int other = -1;
		for (int i = 0; i < joined.getCount(); i++) {
			other = ((CirclePostList.PostItem) joined.getItem(i)).userid != 1 ? i : other;
		}
		CirclePostList.PostItem post = (CirclePostList.PostItem) joined.getItem(other);
		joined.getView(other, null, lists[1]).findViewById(R.id.userImage).performClick();
		Intent profile = shadowOf(topics).getNextStartedActivity();
		assertEquals(CheckUserInfoActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(post.userid, profile.getIntExtra("userid", 0));

		mine.getView(0, null, lists[0]).findViewById(R.id.userImage).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(AccountActivity.class.getName(),
				shadowOf(topics).getNextStartedActivity().getComponent().getClassName());
	}
}
