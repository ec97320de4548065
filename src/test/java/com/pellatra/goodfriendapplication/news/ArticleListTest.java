/*
 * Robolectric tests for NewsActivity and its catalog tabs. Each tab's NewsCatalogView shows an
 * optional banner row of top articles, then articles newest first. The list loads more rows at the
 * end, refreshes from refresh_icon, and falls back to a cached first page when offline. The static
 * helpers open the screen through HomeActivity, find the visible tab's presenter and build row
 * views. They also compute what the server holds, so the other news tests reuse them. Tests edit
 * the server's store between actions and then wait for the list to match.
 */
package com.pellatra.goodfriendapplication.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lidroid.xutils.db.sqlite.Selector;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.HomeActivity;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.cache.NewsCache;
import com.pellatra.goodfriendapplication.protocol.ArticleList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArticleListTest {

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
	}

	/** NewsActivity as the home screen's news tile opens it. */
	static NewsActivity openNews() {
		Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.news_view).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
	}

	static NewsCatalogView current(NewsActivity news) {
		ViewPager pager = (ViewPager) news.findViewById(R.id.pager);
		return ((NewsListFragment) ((CatalogPagerAdapter) pager.getAdapter()).getCurrentFragment()).getPresenter();
	}

	static String rowTitle(NewsCatalogView tab, int row) {
		View view = tab.adapter.getView(row, null, tab.listView);
		return ((TextView) view.findViewById(R.id.article_title)).getText().toString();
	}

	/** The server's non-banner titles of a catalog, newest first. */
	static List<String> serverTitles(int catalogid) {
		List<JsonObject> articles = new ArrayList<JsonObject>();
		for (JsonObject a : AppRun.server.store().where("articles", "catalogid", catalogid)) {
			if (!a.has("top") || a.get("top").getAsInt() != 1)
				articles.add(a);
		}
		Collections.sort(articles, (a, b) -> b.get("publishdatetime").getAsString()
				.compareTo(a.get("publishdatetime").getAsString()));
		List<String> titles = new ArrayList<String>();
		for (JsonObject a : articles)
			titles.add(a.get("title").getAsString());
		return titles;
	}

	/** Scrolls to the last row; true once the end-of-list footer is there. */
	public static boolean scrolledToEnd(ListView list) {
		list.setSelection(list.getCount() - 1);
		return list.getFooterViewsCount() == 1;
	}

	/** The row (banner included) that shows the article. */
	static int row(NewsCatalogView tab, int articleid) {
		List<ArticleList.ArticleItem> list = tab.adapter.getResponse().list;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).articleid == articleid)
				return i + 1;
		}
		return -1;
	}

	/** The number of slides a banner row view holds. */
	static int slides(View banner) {
		return ((ViewPager) ((TopBannerHolder) banner.getTag()).slider.getChildAt(0)).getAdapter().getCount();
	}

	@Test
	public void tabsPageThroughACatalogToItsEndAndRefresh() throws Exception {
		// Giving article 7 corner type 1 before loading makes its row differ from article 6's row.
		// The recycling check below depends on that difference.
		AppRun.server.store().first("articles", "articleid", 7).addProperty("cornertype", 1);
		NewsActivity news = openNews();
		NewsCatalogView tab = current(news);
		// At least 11 rows, the same count the offline test later expects from the cache.
		AppRun.waitFor(() -> tab.adapter.getCount() >= 11);
		List<String> titles = serverTitles(1);
		assertEquals("时事热点", news.titleText.getText().toString());
		assertTrue(tab.adapter.hasTop());
		assertEquals(titles.get(0), rowTitle(tab, 1));
		// The catalog named "热点" must have been written to the NewsCache table in the local
		// database.
		assertNotNull(AppServices.getInstance().dbUtils.findFirst(
				Selector.from(NewsCache.class).where("title", "=", "热点")));

		// the banner row itself opens nothing (its slides do)
		tab.listView.performItemClick(null, 0, 0);
		assertNull(shadowOf(news).getNextStartedActivity());
		// a row recycled for an article of another corner type drops its corner mark
		View marked = tab.adapter.getView(row(tab, 6), null, tab.listView);
		assertEquals(View.VISIBLE, marked.findViewById(R.id.corner_mark).getVisibility());
		tab.adapter.getView(row(tab, 7), marked, tab.listView);
		assertEquals(View.GONE, marked.findViewById(R.id.corner_mark).getVisibility());

		// load more: the last page, then the end-of-list hint
		AppRun.waitFor(() -> scrolledToEnd(tab.listView));
		// At the end, the list shows every non-banner title plus the banner row.
		assertEquals(titles.size() + 1, tab.adapter.getCount());
		assertEquals(titles.get(titles.size() - 1), rowTitle(tab, titles.size()));

		// refresh_icon reloads the first page (with an article added meanwhile) and stops spinning
		JsonObject added = AppRun.server.store().first("articles", "catalogid", 1).deepCopy();
		added.addProperty("articleid", 999);
		added.addProperty("top", 0);
		added.addProperty("title", "刚发布的文章");
		added.addProperty("publishdatetime", "2099-01-01 00:00:00");
		AppRun.server.store().add("articles", added);
		news.findViewById(R.id.refresh_icon).performClick();
		// The animation is set while the refresh runs and cleared once it ends.
		assertNotNull(news.refreshButton.getAnimation());
		AppRun.waitFor(() -> news.refreshButton.getAnimation() == null);
		assertEquals("刚发布的文章", rowTitle(tab, 1));

		// new top articles rebuild the (recycled) banner; with none left the banner row goes
		View banner = tab.adapter.getView(0, null, tab.listView);
		added.addProperty("top", 1);
		news.findViewById(R.id.refresh_icon).performClick();
		// Marking the added article as top raises the top count to 2, so the seed catalog held one
		// top article.
		AppRun.waitFor(() -> tab.adapter.getResponse().top.size() == 2);
		assertEquals(2, slides(tab.adapter.getView(0, banner, tab.listView)));
		// With no top articles left, top becomes null and the banner row is removed. Row 0 is then
		// the newest article, and the count equals the list size.
		for (JsonObject a : AppRun.server.store().where("articles", "catalogid", 1))
			a.addProperty("top", 0);
		news.findViewById(R.id.refresh_icon).performClick();
		AppRun.waitFor(() -> tab.adapter.getResponse().top == null);
		assertFalse(tab.adapter.hasTop());
		assertEquals(tab.adapter.getResponse().list.size(), tab.adapter.getCount());
		assertEquals("刚发布的文章", rowTitle(tab, 0));

		// another tab: its own catalog and title
		((ViewPager) news.findViewById(R.id.pager)).setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		NewsCatalogView second = current(news);
		AppRun.waitFor(() -> second.adapter.getCount() >= 11);
		assertEquals("财经要闻", news.titleText.getText().toString());
		assertEquals(serverTitles(2).get(0), rowTitle(second, 1));
	}

	@Test
	public void aCatalogWithoutArticlesSaysSoAndRefreshesAgain() throws Exception {
		// Removing every article of catalog 1 gives an empty answer for the first tab.
		AppRun.server.store().list("articles").removeIf(a -> a.get("catalogid").getAsInt() == 1);
		NewsActivity news = openNews();
		NewsCatalogView tab = current(news);
		AppRun.waitFor(() -> "该栏目没有数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.INVISIBLE, tab.loadingBar.getVisibility());

		JsonObject added = AppRun.server.store().first("articles", "catalogid", 2).deepCopy();
		added.addProperty("catalogid", 1);
		added.addProperty("top", 0);
		AppRun.server.store().add("articles", added);
		news.findViewById(R.id.refresh_icon).performClick();
		// One row only, because the added copy has top 0 and so no banner row is added.
		AppRun.waitFor(() -> tab.adapter.getCount() == 1);
	}

	@Test
	public void aRecreatedNewsScreenShowsItsTabsAgain() throws Exception {
		ActivityController<NewsActivity> controller = Robolectric.buildActivity(NewsActivity.class).setup();
		// After recreate, the pager's fragments must show their catalog again; idling lets the
		// restored fragment attach.
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		NewsCatalogView tab = current(controller.get());
		AppRun.waitFor(() -> tab.adapter.getCount() >= 11);
		assertEquals(serverTitles(1).get(0), rowTitle(tab, 1));
	}

	@Test
	public void offlineTheCachedPageShowsElseTheEmptyView() throws Exception {
		NewsCatalogView online = current(openNews());
		AppRun.waitFor(() -> online.adapter.getCount() >= 11);
		// The first tab has been loaded and cached online; from here on the server is stopped, and
		// that cache survives AppRun.reset.
		AppRun.server.stop();
		AppRun.reset();

		NewsActivity news = openNews();
		NewsCatalogView cached = current(news);
		// The cached 11 rows show at once, with no wait. After the failed network load settles,
		// the rows stay and the empty view stays hidden.
		assertEquals(11, cached.adapter.getCount());
		assertEquals(serverTitles(1).get(0), rowTitle(cached, 1));
		AppRun.settle(500);
		assertEquals(View.GONE, cached.emptyView.getVisibility());
		assertEquals(11, cached.adapter.getCount());

		// tabs 1 and 2 were loaded (and cached) online, tab 3 never was
		((ViewPager) news.findViewById(R.id.pager)).setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		NewsCatalogView uncached = current(news);
		AppRun.waitFor(() -> uncached.emptyView.getVisibility() == View.VISIBLE);
		assertEquals(0, uncached.adapter.getCount());
	}
}
