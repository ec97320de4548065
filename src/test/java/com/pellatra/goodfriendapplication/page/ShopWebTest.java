/*
 * Opens ShopWebActivity with the extras a deals row sends and checks it against saleinfo 5 in the
 * local server's store, and against the local NewsCollection table for collecting. The deal object
 * fetched in setUp is the live store row, so a view counted by the server while the page loads
 * shows up in it without fetching it again. collected() filters on type Shop as well as id,
 * because deals and articles share the articleid column. The failing-load test shows which values
 * the page falls back to when the server has no such deal.
 */
package com.pellatra.goodfriendapplication.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;

import com.google.gson.JsonObject;
import com.lidroid.xutils.db.sqlite.Selector;
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.cache.NewsCollection;
import com.pellatra.goodfriendapplication.news.PhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A deal's page: content from the server, collect and uncollect, share, images, links, font. */
@RunWith(RobolectricTestRunner.class)
public class ShopWebTest {

	/**
	 * The live store row for saleinfo 5; reading it after the page loads sees the counters the
	 * server changed.
	 */
	private JsonObject deal;

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		deal = AppRun.server.store().first("saleinfos", "saleinfoid", 5);
	}

	/** The page as a deals row opens it. */
	private ShopWebActivity open(int saleinfoid, String title) {
		// All row extras are set, including the title, because a failed load still needs a title;
		// the last test relies on this.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopWebActivity.class);
		intent.putExtra("img_url", "http://img.example/d.png");
		intent.putExtra("saleinfoid", saleinfoid);
		intent.putExtra("title", title);
		intent.putExtra("indexingimage", "http://img.example/d.png");
		return Robolectric.buildActivity(ShopWebActivity.class, intent).setup().get();
	}

	private NewsCollection collected(int id) throws Exception {
		// Matches on id and on type Shop, so an article collected under the same number is never
		// returned.
		return AppServices.getInstance().dbUtils.findFirst(Selector.from(NewsCollection.class)
				.where("articleid", "=", id).and("type", "=", "Shop"));
	}

	@Test
	public void thePageShowsTheDealAndCollectsAndUncollectsIt() throws Exception {
		// viewcount is read before opening, and loading the page must raise it by exactly one.
		int views = deal.get("viewcount").getAsInt();
		ShopWebActivity page = open(5, "列表里的标题");
		AppRun.waitFor(() -> page.info != null);
		// Here the deal content must equal the loaded data exactly, not just be contained in it.
		assertEquals(deal.get("content").getAsString(), shadowOf(page.web).getLastLoadDataWithBaseURL().data);
		assertEquals(views + 1, deal.get("viewcount").getAsInt());

		page.shopcolect.performClick();
		assertEquals("取消", page.shopcolect.getText().toString());
		// Once the deal is loaded, the collection row takes its title and image from the deal, not
		// from the title extra.
		assertEquals(deal.get("title").getAsString(), collected(5).getTitle());
		assertEquals(deal.get("indexingimage").getAsString(), collected(5).getImageUrl());

		ShopWebActivity again = open(5, "列表里的标题");
		assertEquals("取消", again.shopcolect.getText().toString());
		again.shopcolect.performClick();
		// Uncollecting needs the confirmation; idling the main looper runs its handler before the
		// label and the row are checked.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("收藏", again.shopcolect.getText().toString());
		assertNull(collected(5));
	}

	@Test
	public void shareImagesLinksAndFontSize() throws Exception {
		ShopWebActivity page = open(5, "列表里的标题");
		AppRun.waitFor(() -> page.info != null);

		page.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(page).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The share text must contain the wxurl of the loaded info.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(page.info.wxurl));
		assertEquals(deal.get("title").getAsString(), send.getStringExtra(Intent.EXTRA_SUBJECT));

		String image = AppRun.server.baseUrl() + "/files/seed/deal5.png";
		((ShopWebActivity.JsInterface) shadowOf(page.web).getJavascriptInterface("JsInterface")).openImage(image);
		Intent photo = shadowOf(page).getNextStartedActivity();
		assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
		assertEquals(image, photo.getStringExtra("url"));

		// Each non-http scheme is taken over by the web client (it returns true) and handed on as
		// ACTION_VIEW with the same URI.
		for (String link : new String[]{"tel:4008001005", "mailto:deal5@shop.example", "geo:31.2304,121.4737"}) {
			assertTrue(shadowOf(page.web).getWebViewClient().shouldOverrideUrlLoading(page.web, link));
			Intent view = shadowOf(page).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(Uri.parse(link), view.getData());
		}

		page.findViewById(R.id.ll_font).performClick();
		assertEquals(View.VISIBLE, page.seekBar.getVisibility());
		// Progress 2 maps to SMALLER and is written to the same preference the article page uses;
		// a new shop page opened with an empty title reads progress 2 back.
		page.seekBar.setProgress(2);
		assertEquals(WebSettings.TextSize.SMALLER, page.web.getSettings().getTextSize());
		assertEquals("小字体", PreferencesUtils.getString(page, "hzy_setting", "font_size"));
		assertEquals(2, open(5, "").seekBar.getProgress());
	}

	@Test
	public void aPageThatFailsToLoadShowsNothingAndStillCollectsUnderTheRowsTitle() throws Exception {
		// No deal 999 exists, so info stays null and nothing is loaded. Share then starts nothing,
		// while collecting still works and takes the title from the Intent extra.
		ShopWebActivity page = open(999, "列表里的标题");
		AppRun.settle(500);
		assertNull(page.info);
		assertNull(shadowOf(page.web).getLastLoadDataWithBaseURL());
		page.findViewById(R.id.share).performClick();
		assertNull(shadowOf(page).getNextStartedActivity());
		page.shopcolect.performClick();
		assertEquals("列表里的标题", collected(999).getTitle());
	}
}
