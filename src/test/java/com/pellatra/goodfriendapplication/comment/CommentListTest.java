/*
 * Tests an article's all-comments screen, opened from the article page's see-comments button
 * through NewsWebActivityTest.open and built from the intent that the click started. openComments,
 * login and stored are static so that CommentDetailsTest can reuse them; stored reads the server's
 * comment rows for an article. Tests cover newest-first order and paging to the end, posting a
 * comment, the empty and logged-out refusals, the avatar reset on recycled rows, and a like that
 * is counted only once.
 */
package com.pellatra.goodfriendapplication.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.news.ArticleListTest;
import com.pellatra.goodfriendapplication.page.NewsWebActivity;
import com.pellatra.goodfriendapplication.page.NewsWebActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommentListTest {

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
	}

	static void login() {
		AppRun.logIn();
	}

	/** All comments of an article, as its page's see-comments opens them. */
	static CommentActivity openComments(int articleid) throws Exception {
		NewsWebActivity page = NewsWebActivityTest.open(articleid);
		page.findViewById(R.id.see_comment_tv).performClick();
		Intent intent = shadowOf(page).getNextStartedActivity();
		CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
		// The first page loads asynchronously, so the adapter is awaited before returning.
		AppRun.waitFor(() -> comments.adapter != null);
		return comments;
	}

	static List<JsonObject> stored(int articleid) {
		return AppRun.server.store().where("comments", "articleid", articleid);
	}

	@Test
	public void allCommentsPageToTheEnd() throws Exception {
		CommentActivity comments = openComments(1);
		assertEquals("全部评论", comments.titleView.getText().toString());
		View row = comments.adapter.getView(0, null, comments.listView);
		String newest = null;
		// The newest comment is found by comparing createdatetime strings, and row 0 must show its
		// content.
		for (JsonObject c : stored(1)) {
			if (newest == null || c.get("createdatetime").getAsString().compareTo(newest) > 0)
				newest = c.get("createdatetime").getAsString();
		}
		assertEquals(AppRun.server.store().first("comments", "createdatetime", newest).get("content").getAsString(),
				((TextView) row.findViewById(R.id.content)).getText().toString());

		// Once the list can scroll no further, every stored comment must have loaded.
		AppRun.waitFor(() -> ArticleListTest.scrolledToEnd(comments.listView));
		assertEquals(stored(1).size(), comments.adapter.getCount());
	}

	@Test
	public void postAComment() throws Exception {
		login();
		CommentActivity comments = openComments(2);
		comments.inputEdit.setText("我也来说两句");
		comments.findViewById(R.id.send_button).performClick();
		AppRun.waitFor(() -> "我也来说两句".equals(comments.adapter.getItems().get(0).content));
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		// Article 2 starts with 4 comments, so a successful post leaves 5 rows and sets the
		// article's "comments" counter to 5.
		assertEquals(5, stored(2).size());
		assertEquals(5, AppRun.server.store().first("articles", "articleid", 2).get("comments").getAsInt());
		assertEquals("", comments.inputEdit.getText().toString());
	}

	@Test
	public void emptyTextSendsNothingAndLoggedOutIsRefused() throws Exception {
		CommentActivity comments = openComments(2);
		// The first send has empty text and the second is made while logged out; neither stores a
		// row or shows a toast.
		comments.findViewById(R.id.send_button).performClick();
		comments.inputEdit.setText("没登录也想评论");
		comments.findViewById(R.id.send_button).performClick();
		AppRun.settle(500);
		assertEquals(4, stored(2).size());
		assertEquals(4, comments.adapter.getCount());
		assertEquals(null, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aRecycledRowShowsTheDefaultAvatarForACommenterWithoutOne() throws Exception {
		// comment 17, the second newest of article 2, is by a user without an avatar
		AppRun.server.store().first("comments", "commentid", 17).addProperty("headshot", "");
		CommentActivity comments = openComments(2);
		View row = comments.adapter.getView(0, null, comments.listView);
		ImageView avatar = (ImageView) row.findViewById(R.id.avatar);
		AppRun.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);
		comments.adapter.getView(1, row, comments.listView);
		assertFalse(avatar.getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void likeACommentOnceShowsTheServersCount() throws Exception {
		login();
		CommentActivity comments = openComments(2);
		// Settling lets the list lay out, so getChildAt(0) is a real bound row and its praise view
		// can be clicked.
		AppRun.settle(100);
		View row = comments.listView.getChildAt(0);
		TextView praise = (TextView) row.findViewById(R.id.praise_count);
		JsonObject comment = AppRun.server.store().first("comments", "commentid",
				comments.adapter.getItems().get(0).commentid);
		int before = comment.get("praise").getAsInt();
		assertEquals("" + before, praise.getText().toString());

		praise.performClick();
		// The text is awaited because the raised count only appears after the server answers.
		AppRun.waitFor(() -> ("" + (before + 1)).equals(praise.getText().toString()));
		assertEquals(before + 1, comment.get("praise").getAsInt());
		// bound again (scrolled away and back), the row still shows the raised count
		comments.adapter.getView(0, row, comments.listView);
		assertEquals("" + (before + 1), praise.getText().toString());

		praise.performClick();
		// A second like on the same comment is refused with a failure toast, and neither the shown
		// count nor the server's changes.
		AppRun.waitFor(() -> "操作失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("" + (before + 1), praise.getText().toString());
		assertEquals(before + 1, comment.get("praise").getAsInt());
	}
}
