/*
 * Drives NewsWebActivity under Robolectric against the local server that AppRun starts. Each test
 * checks what an article page shows and what its buttons change in the server's store and in the
 * local xUtils database. The open helper builds the page from an Intent shaped like a list row's
 * and returns only once the article is read. pageFinished calls the web client's onPageFinished by
 * hand, because the comment list is awaited only after it. Expected values are read back from the
 * store where possible, so the assertions follow the seeded data rather than copies of it.
 */
package com.pellatra.goodfriendapplication.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lidroid.xutils.db.sqlite.Selector;
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.cache.NewsCollection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class NewsWebActivityTest {

	@Before
	public void setUp() throws Exception {
		// Every test expects seeded values, such as article 1 going from 7 to 8 likes, so state
		// left by an earlier test must not carry over; later open() calls within one test do rely
		// on the store keeping that test's own changes.
		AppRun.reset();
		AppRun.startServer();
	}

	/**
	 * Reads the live row from the server's store, so calling it again after a click sees the
	 * updated counts, as the like test does with praise.
	 */
	static JsonObject article(int id) {
		return AppRun.server.store().first("articles", "articleid", id);
	}

	/** The article page as a list row opens it (articleid, img_url, title), once the article is in. */
	public static NewsWebActivity open(int id) throws Exception {
		// getAsString on the title throws if the stored title is JSON null, and get returns null
		// if it is missing, so only seeded articles that have a title can be opened through this
		// helper.
		Intent intent = new Intent().putExtra("articleid", id)
				.putExtra("img_url", Store.stringOf(article(id).get("indexingimage"), null))
				.putExtra("title", article(id).get("title").getAsString());
		// setup() runs create, start and resume, so the page has sent its article request by here
		// but may not yet have its content.
		NewsWebActivity page = Robolectric.buildActivity(NewsWebActivity.class, intent).setup().get();
		// Assertions on counts and web content made right after open() depend on isreading being
		// true before the page is returned.
		AppRun.waitFor(() -> page.isreading);
		return page;
	}

	/** What GFWebClient does once the page has loaded (Robolectric does not call it). */
	static void pageFinished(NewsWebActivity page) throws Exception {
		// The client the activity installed is called directly with a null URL, since
		// Robolectric's WebView never finishes a load; settle then lets the work this call posts
		// run before the caller asserts.
		shadowOf(page.web).getWebViewClient().onPageFinished(page.web, null);
		AppRun.settle(200);
	}

	static void login() {
		AppRun.logIn();
	}

	@Test
	public void readShowsContentCountsAndTheFirstThreeComments() throws Exception {
		NewsWebActivity page = open(1);
		// Only containment is checked, so any markup the page puts around the article content can
		// change without failing the test.
		assertTrue(shadowOf(page.web).getLastLoadDataWithBaseURL().data.contains(
				article(1).get("content").getAsString()));
		// Each label ends in its count; for article 1 the seeded counts are 7 likes, 1 dislike and
		// 13 comments.
		assertEquals("赞7", page.like_btn.getText().toString());
		assertEquals("踩1", page.bad_btn.getText().toString());
		assertEquals("13评论", page.see_comment_tv.getText().toString());

		pageFinished(page);
		// The adapter is awaited because comments are loaded only after the page has finished.
		// With 13 comments in the store, only 3 rows are shown.
		AppRun.waitFor(() -> page.pagerListView.getAdapter() != null);
		assertEquals(3, page.pagerListView.getAdapter().getCount());
		assertEquals(View.VISIBLE, page.comments_layout.getVisibility());
		// A null convertView makes the adapter build the first row fresh instead of reusing one.
		View row = page.pagerListView.getAdapter().getView(0, null, page.pagerListView);
		JsonObject newest = null;
		// Picks the comment with the largest createdatetime by string comparison. That gives the
		// newest comment only while all timestamps share one fixed-width format, and the first row
		// must be that comment.
		for (JsonObject c : AppRun.server.store().where("comments", "articleid", 1)) {
			if (newest == null || c.get("createdatetime").getAsString().compareTo(newest.get("createdatetime").getAsString()) > 0)
				newest = c;
		}
		assertEquals(newest.get("nickname").getAsString(), ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
		assertEquals(newest.get("content").getAsString(), ((TextView) row.findViewById(R.id.content_tv)).getText().toString());
		assertEquals(newest.get("praise").getAsString(), ((TextView) row.findViewById(R.id.like_count_tv)).getText().toString());
		assertEquals(newest.get("replys").getAsString(), ((TextView) row.findViewById(R.id.reply_count_tv)).getText().toString());
	}

	@Test
	public void noCommentsHidesTheCommentAreaAndSeeCommentsOpensNothing() throws Exception {
		// Article 5 has no comments in the store, so once the page finishes the comment area turns
		// GONE.
		NewsWebActivity page = open(5);
		pageFinished(page);
		AppRun.waitFor(() -> page.comments_layout.getVisibility() == View.GONE);
		// The click shows only a toast; a null next started activity shows that no comment screen
		// was opened.
		page.see_comment_tv.performClick();
		assertEquals("暂无评论", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void likeCountsOnceAndTheOtherVoteIsRefused() throws Exception {
		NewsWebActivity page = open(1);
		// The button becomes selected once the server's reply is handled, and both the label and
		// the stored praise go from 7 to 8.
		page.like_btn.performClick();
		AppRun.waitFor(() -> page.like_btn.isSelected());
		assertEquals("赞8", page.like_btn.getText().toString());
		assertEquals(8, article(1).get("praise").getAsInt());

		// A dislike after a like is refused. There is no state change to wait for, so the test
		// settles for a fixed time instead, and the stored bad count stays at 1.
		page.bad_btn.performClick();
		AppRun.settle(300);
		assertFalse(page.bad_btn.isSelected());
		assertEquals("踩1", page.bad_btn.getText().toString());
		assertEquals(1, article(1).get("bad").getAsInt());

		// A second page instance must show the like as already given, with the same count, so the
		// vote is kept beyond the first page.
		NewsWebActivity again = open(1);
		assertTrue(again.like_btn.isSelected());
		assertEquals("赞8", again.like_btn.getText().toString());
	}

	@Test
	public void collectThenUncollectAfterConfirming() throws Exception {
		NewsWebActivity page = open(1);
		// Collecting is local and synchronous. The label changes at once, and a NewsCollection row
		// of type News is written with the article's title.
		page.collect_bt.performClick();
		assertEquals("取消", page.collect_bt.getText().toString());
		NewsCollection saved = AppServices.getInstance().dbUtils.findFirst(
				Selector.from(NewsCollection.class).where("articleid", "=", 1));
		assertEquals("News", saved.getType());
		assertEquals(article(1).get("title").getAsString(), saved.getTitle());

		// The new page finds the saved row and starts selected. Uncollecting asks for confirmation
		// first, and the row is deleted only after the positive button is pressed and the main
		// looper has run the dialog's handler.
		NewsWebActivity again = open(1);
		assertTrue(again.collect_bt.isSelected());
		again.collect_bt.performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("收藏", again.collect_bt.getText().toString());
		assertNull(AppServices.getInstance().dbUtils.findFirst(
				Selector.from(NewsCollection.class).where("articleid", "=", 1)));
	}

	@Test
	public void aCollectedDealOfTheSameIdLeavesTheArticleToCollect() throws Exception {
		// A Shop row with id 1 shares its number with article 1. The page must match on type too,
		// so it starts unselected, and collecting adds a second row instead of replacing the deal.
		NewsCollection deal = new NewsCollection();
		deal.setId(1);
		deal.setType("Shop");
		AppServices.getInstance().dbUtils.save(deal);
		NewsWebActivity page = open(1);
		assertFalse(page.collect_bt.isSelected());
		page.collect_bt.performClick();
		assertEquals("取消", page.collect_bt.getText().toString());
		assertEquals(2, AppServices.getInstance().dbUtils.findAll(NewsCollection.class).size());
	}

	@Test
	public void commentNeedsLoginThenIsStoredAndCounted() throws Exception {
		// Article 2 starts with 4 comments, so one accepted comment makes 5.
		NewsWebActivity page = open(2);
		// Without a login, the say button shows the login dialog and leaves the edit bar
		// INVISIBLE.
		page.findViewById(R.id.saybtn).performClick();
		assertEquals("登录提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals(View.INVISIBLE, page.edit.getVisibility());

		login();
		page.findViewById(R.id.saybtn).performClick();
		assertEquals(View.VISIBLE, page.edit.getVisibility());
		page.textedit.setText("这篇讲得清楚");
		page.findViewById(R.id.sendedit).performClick();
		// The label reaching 5 is the sign that the server accepted the comment; the edit bar is
		// hidden again afterwards.
		AppRun.waitFor(() -> "5评论".equals(page.see_comment_tv.getText().toString()));
		assertEquals(5, AppRun.server.store().where("comments", "articleid", 2).size());
		assertEquals(1, AppRun.server.store().where("comments", "content", "这篇讲得清楚").size());
		assertEquals(View.INVISIBLE, page.edit.getVisibility());
	}

	@Test
	public void aCommentSentBeforeTheArticleLoadedIsStored() throws Exception {
		login();
		// The server is down while the page opens, so the article never loads and the Intent
		// carries only articleid. Restarting the server before sending shows that a comment still
		// goes out using that id alone.
		AppRun.server.stop();
		NewsWebActivity page = Robolectric.buildActivity(NewsWebActivity.class,
				new Intent().putExtra("articleid", 2)).setup().get();
		AppRun.settle(300);
		AppRun.startServer();
		page.findViewById(R.id.saybtn).performClick();
		page.textedit.setText("这篇讲得清楚");
		page.findViewById(R.id.sendedit).performClick();
		AppRun.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(5, AppRun.server.store().where("comments", "articleid", 2).size());
	}

	@Test
	public void anEmptyCommentIsRefusedAndNotCounted() throws Exception {
		login();
		// Sending with the text field left empty gives the failure toast, and neither the label
		// nor the store moves from 4.
		NewsWebActivity page = open(2);
		page.findViewById(R.id.saybtn).performClick();
		page.findViewById(R.id.sendedit).performClick();
		AppRun.waitFor(() -> "评论失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("4评论", page.see_comment_tv.getText().toString());
		assertEquals(4, AppRun.server.store().where("comments", "articleid", 2).size());
	}

	@Test
	public void shareHandsTitleResumeAndLinkOn() throws Exception {
		NewsWebActivity page = open(1);
		// Share starts a chooser, and the ACTION_SEND intent sits in its EXTRA_INTENT. It carries
		// the title as subject and the resume plus the article's link in the text.
		page.findViewById(R.id.top_right_btn).performClick();
		Intent chooser = shadowOf(page).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(article(1).get("title").getAsString(), send.getStringExtra(Intent.EXTRA_SUBJECT));
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains(article(1).get("resume").getAsString()));
		assertTrue(text.contains("http://articles.example:81/wx-article/1"));
	}

	@Test
	public void fontSizeSetsTheTextSizeAndIsKept() throws Exception {
		NewsWebActivity page = open(1);
		// The font button shows the seek bar. Progress 5 maps to TextSize.LARGEST, is saved under
		// font_size in the hzy_setting preferences, and is passed into the loaded page through a
		// javascript: URL.
		page.findViewById(R.id.top_right_btn2).performClick();
		assertEquals(View.VISIBLE, page.seekBar.getVisibility());
		page.seekBar.setProgress(5);
		assertEquals(WebSettings.TextSize.LARGEST, page.web.getSettings().getTextSize());
		assertEquals("超大字体", PreferencesUtils.getString(page, "hzy_setting", "font_size"));
		assertTrue(shadowOf(page.web).getLastLoadedUrl().startsWith("javascript:MyApp.resize("));

		// A fresh page restores progress 5 from the saved preference and applies the same text
		// size.
		NewsWebActivity again = open(1);
		assertEquals(5, again.seekBar.getProgress());
		assertEquals(WebSettings.TextSize.LARGEST, again.web.getSettings().getTextSize());
	}
}
