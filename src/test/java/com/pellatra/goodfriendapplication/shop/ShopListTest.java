/*
 * Runs the deals list end to end under Robolectric against a stub server that is started before
 * each test. The home screen's cheap tile starts ShopActivity, whose adapter puts the deals
 * flagged top into a banner row at position 0 and pages the other deals from the server's
 * saleinfos store. The first test edits that store between refreshes to check paging to the end,
 * the footer, corner-mark recycling, the row-click intent, and the banner's rebuild and removal.
 * The second test stops the server to check the cached list and the no-network snackbar.
 * AppRun.waitFor and settle give the asynchronous loads time before each assertion.
 */
package com.pellatra.goodfriendapplication.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.HomeActivity;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.page.ShopWebActivity;
import com.pellatra.goodfriendapplication.protocol.SaleinfoList;
import com.pellatra.goodfriendapplication.receiver.NetWorkReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** The deals list from the home screen's cheap tile: banner, pages, the end, a row's page. */
@RunWith(RobolectricTestRunner.class)
public class ShopListTest {

	@Before
	public void setUp() throws Exception {
		// Runs before every test, so each test starts after AppRun.reset() with a running server;
		// the second test stops that server itself.
		AppRun.reset();
		AppRun.startServer();
	}

	/**
	 * Goes through the app's real entry path: ShopActivity is built from the exact intent
	 * HomeActivity started, so any extras the tile passes reach it.
	 */
	private static ShopActivity openFromHome() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.cheap_view).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
	}

	private static void scrollToEnd(ShopActivity shop) throws Exception {
		// The tests rely on reaching the last position to prompt the next page load, or the footer
		// once nothing is left.
		shop.listView.setSelection(shop.adapter.getCount() - 1);
		AppRun.settle(200);
	}

	/** The number of slides a banner row view holds. */
	private static int slides(View banner) {
		// The count comes from the ViewPager that is the slider's first child, found through the
		// TopBannerHolder kept in the row's tag. On a recycled row it shows whether the holder was
		// rebuilt with new slides.
		return ((ViewPager) ((TopBannerHolder) banner.getTag()).slider.getChildAt(0)).getAdapter().getCount();
	}

	@Test
	public void dealsPageThroughToTheEndAndARowOpensItsPage() throws Exception {
		// Deal 6 gets corner type 1 before the first load. The checks below rely on the store's
		// order putting a marked deal at position 1 and a deal of another corner type at position
		// 3.
		AppRun.server.store().first("saleinfos", "saleinfoid", 6).addProperty("cornertype", 1);
		ShopActivity shop = openFromHome();
		AppRun.waitFor(() -> shop.adapter.getCount() > 0);
		// A deal counts as a banner by its top value, and a missing top counts as 0. For example,
		// 14 saleinfos with 2 top ones leave 12 deals for the list.
		int banners = 0;
		for (JsonObject s : AppRun.server.store().list("saleinfos")) {
			banners += Store.intOf(s.get("top"), 0);
		}
		int deals = AppRun.server.store().list("saleinfos").size() - banners;
		assertEquals(banners, shop.adapter.getResponse().top.size());
		// One banner row plus a first page of 10 deals, as the refresh near the end shows by
		// waiting for exactly 10.
		assertEquals(11, shop.adapter.getCount());
		// View type 1 is the banner row; deal rows are type 0, as the last assertion shows once
		// the banners are gone.
		assertEquals(1, shop.adapter.getItemViewType(0));
		assertNotNull(PreferencesUtils.getString(shop, "hzy_cache", "shoplist"));

		// The first scroll loads the remaining deals. Only the second scroll, with nothing left to
		// load, adds the single footer.
		scrollToEnd(shop);
		AppRun.waitFor(() -> shop.adapter.getResponse().list.size() == deals);
		scrollToEnd(shop);
		AppRun.waitFor(() -> shop.listView.getFooterViewsCount() == 1);

		// a row recycled for a deal of another corner type drops its corner mark
		View row = shop.adapter.getView(1, null, shop.listView);
		assertEquals(View.VISIBLE, row.findViewById(R.id.corner_mark_tv).getVisibility());
		// Passing row as convertView makes the adapter reuse that same view for position 3.
		shop.adapter.getView(3, row, shop.listView);
		assertEquals(View.GONE, row.findViewById(R.id.corner_mark_tv).getVisibility());

		// the banner row itself opens nothing (its slides do)
		shop.listView.performItemClick(null, 0, 0);
		assertNull(shadowOf(shop).getNextStartedActivity());
		// Position 1 is the first deal after the banner row; its id, title and image must reach
		// ShopWebActivity as extras.
		SaleinfoList.SaleInfo first = (SaleinfoList.SaleInfo) shop.adapter.getItem(1);
		shop.listView.performItemClick(null, 1, 1);
		Intent page = shadowOf(shop).getNextStartedActivity();
		assertEquals(ShopWebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(first.saleinfoid, page.getIntExtra("saleinfoid", 0));
		assertEquals(first.title, page.getStringExtra("title"));
		assertEquals(first.indexingimage, page.getStringExtra("indexingimage"));

		// The to-top button reloads from the first page as well as scrolling back, so the list
		// shrinks back to 10 deals.
		shop.findViewById(R.id.to_top_fab).performClick();
		AppRun.waitFor(() -> shop.adapter.getResponse().list.size() == 10);
		assertEquals(0, shop.listView.getFirstVisiblePosition());

		// new banner deals rebuild the (recycled) banner; with none left the banner row goes
		View banner = shop.adapter.getView(0, null, shop.listView);
		// Flagging deal 4 as top adds one banner. The banner view taken before this refresh is
		// passed back as convertView to check that it gains the extra slide, for example 2 slides
		// becoming 3.
		AppRun.server.store().first("saleinfos", "saleinfoid", 4).addProperty("top", 1);
		shop.findViewById(R.id.to_top_fab).performClick();
		// This copy is needed because banners is reassigned in the loop above, and the lambda
		// needs an effectively final value.
		int more = banners + 1;
		AppRun.waitFor(() -> shop.adapter.getResponse().top.size() == more);
		assertEquals(more, slides(shop.adapter.getView(0, banner, shop.listView)));
		// With every top cleared, the response's top list is null rather than empty, and the
		// banner row goes, so every position is a deal.
		for (JsonObject s : AppRun.server.store().list("saleinfos"))
			s.addProperty("top", 0);
		shop.findViewById(R.id.to_top_fab).performClick();
		AppRun.waitFor(() -> shop.adapter.getResponse().top == null);
		assertEquals(shop.adapter.getResponse().list.size(), shop.adapter.getCount());
		assertEquals(0, shop.adapter.getItemViewType(0));
	}

	@Test
	public void theCachedListShowsWhenTheServerFailsAndNoNetworkShowsTheSnackbar() throws Exception {
		ShopActivity shop = openFromHome();
		// Waits for a full first load, so the list is cached before the server stops.
		AppRun.waitFor(() -> shop.adapter.getCount() == 11);
		shop.finish();
		AppRun.server.stop();

		// With the server down, the 11 rows can only come from the cached list.
		ShopActivity offline = openFromHome();
		AppRun.settle(500);
		assertEquals(11, offline.adapter.getCount());
		NetWorkReceiver.sendNoNetBroadcast(offline);
		// Idling the main looper delivers the broadcast before the snackbar is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(offline.snackbar.isShowing());
		NetWorkReceiver.sendNetBroadcast(offline);
		// The longer settle gives the restored-network handling time to dismiss the snackbar.
		AppRun.settle(1000);
		assertTrue(offline.snackbar.isDismissed());
	}
}
