/*
 * Tests the first tab of my comments, reached through my page's menu row 3. The tab's list is read
 * from a MyCommentCache row titled 评论 for the user, and a server answer replaces it and is saved
 * into that cache. When the server is down, the cached list stays on screen with the empty view
 * and the progress bar hidden. When the server has no comments, the tab opens a dialog with the
 * no-comments message.
 */
package com.pellatra.goodfriendapplication.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lidroid.xutils.db.sqlite.Selector;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.cache.MyCommentCache;
import com.pellatra.goodfriendapplication.page.NewsWebActivity;
import com.pellatra.goodfriendapplication.protocol.UserComments;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import stubserver.Store;

/** My comments from my page's menu: the cache first, then the server; a row opens the article. */
@RunWith(RobolectricTestRunner.class)
public class MyCommentTest {

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		AccountPageTest.login();
	}

	/**
	 * Opens my comments fresh from home on each call and returns the first fragment, which is the
	 * tab under test.
	 */
	private CommentListFragment firstTab() {
		AccountActivity page = AccountPageTest.openFromHome();
		page.menuList.performItemClick(null, 3, 3);
		MyCommentActivity comments = Robolectric.buildActivity(MyCommentActivity.class,
				shadowOf(page).getNextStartedActivity()).setup().get();
		return (CommentListFragment) comments.getSupportFragmentManager().getFragments().get(0);
	}

	@Test
	public void myCommentsComeFromTheServerAreCachedAndOpenTheirArticle() throws Exception {
		CommentListFragment tab = firstTab();
		// Items stay null until a load has completed.
		AppRun.waitFor(() -> tab.adapter.getItems() != null);
		List<UserComments.UserCommentItem> items = tab.adapter.getItems();
		List<JsonObject> mine = AppRun.server.store().where("comments", "userid", 1);
		// The tab holds at most ten comments, so the server's count is capped at 10.
		assertEquals(Math.min(10, mine.size()), items.size());
		// Consecutive createdatetime strings must never increase, so the list is newest first;
		// plain string order works for the year-month-day hour:minute:second form.
		for (int i = 1; i < items.size(); i++) {
			assertTrue(items.get(i - 1).createdatetime.compareTo(items.get(i).createdatetime) >= 0);
		}
		// Each item's title is the title of its article on the server, looked up by articleid.
		JsonObject article = AppRun.server.store().first("articles", "articleid", items.get(0).articleid);
		assertEquals(Store.stringOf(article.get("title"), ""), items.get(0).title);
		// The server's response is cached under the title 评论 for user 1.
		MyCommentCache cache = AppServices.getInstance().dbUtils.findFirst(Selector.from(MyCommentCache.class)
				.where("title", "=", "评论").and("userid", "=", 1));
		assertNotNull(cache);

		tab.listView.performItemClick(null, 0, 0);
		// Reads from the fragment's activity, which is the one that starts the article page.
		Intent open = shadowOf(tab.activity).getNextStartedActivity();
		assertEquals(NewsWebActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(items.get(0).articleid, open.getIntExtra("articleid", 0));
	}

	@Test
	public void cachedCommentsStayWhenTheServerFailsAndNoCommentsShowTheExitDialog() throws Exception {
		// A cached response holding one comment on article 7, saved before the server stops.
		MyCommentCache cache = new MyCommentCache();
		cache.setTitle("评论");
		cache.setUserid(1);
		cache.setJson("{\"result\":1,\"data\":{\"list\":[{\"articleid\":7,\"title\":\"旧文章\",\"content\":\"旧评论\",\"catalog\":\"健康\",\"createdatetime\":\"2024-05-01 10:00:00\"}]}}");
		AppServices.getInstance().dbUtils.save(cache);
		// With the server stopped, the tab has only the cache to show.
		AppRun.server.stop();
		CommentListFragment tab = firstTab();
		AppRun.settle(500);
		assertEquals("旧文章", tab.adapter.getItems().get(0).title);
		// Both the empty view and the progress bar are hidden because cached items are shown.
		assertEquals(View.GONE, tab.emptyView.getVisibility());
		assertEquals(View.GONE, tab.progressBar.getVisibility());

		// Restarted with no comments, so the server answers with an empty list.
		AppRun.startServer();
		AppRun.server.store().list("comments").clear();
		firstTab();
		// The dialog appears once that empty answer arrives.
		AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "您暂无任何点评！".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
	}
}
