/*
 * Tests the replies screen of one article comment, reached the way a user reaches it. openReplies
 * opens the article's comments through CommentListTest.openComments, waits until the comment's row
 * has loaded or the list can scroll no further, taps it, and builds CommentDetailsActivity from
 * the intent the tap started. The comment sits as the list's header above its replies, which load
 * in pages of 10; reply types into the input and presses send. Tests cover the avatar reset on
 * recycled rows, paging through a server outage, and a comment getting its first reply, with the
 * server store checked after each send.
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentDetailsTest {

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
	}

	/** A comment's replies, as a tap on its row in the article's comments opens them. */
	static CommentDetailsActivity openReplies(int articleid, int commentid) throws Exception {
		CommentActivity comments = CommentListTest.openComments(articleid);
		// The target comment may sit on a later page, so waiting lets the list page in until rowOf
		// finds it or the end is reached.
		AppRun.waitFor(() -> rowOf(comments, commentid) >= 0 || ArticleListTest.scrolledToEnd(comments.listView));
		int row = rowOf(comments, commentid);
		// The click passes no view and uses the row itself as the id.
		comments.listView.performItemClick(null, row, row);
		Intent intent = shadowOf(comments).getNextStartedActivity();
		// The started intent must carry the tapped comment's id as the "commentid" extra.
		assertEquals(commentid, intent.getIntExtra("commentid", 0));
		CommentDetailsActivity details = Robolectric.buildActivity(CommentDetailsActivity.class, intent).setup().get();
		AppRun.waitFor(() -> details.adapter != null);
		return details;
	}

	/**
	 * Linear scan over the rows loaded so far; -1 means the comment has not loaded yet.
	 */
	static int rowOf(CommentActivity comments, int commentid) {
		for (int row = 0; row < comments.adapter.getCount(); row++) {
			if (comments.adapter.getItems().get(row).commentid == commentid)
				return row;
		}
		return -1;
	}

	static void reply(CommentDetailsActivity details, String text) {
		details.inputEdit.setText(text);
		details.findViewById(R.id.send_button).performClick();
	}

	@Test
	public void aRecycledRowShowsTheDefaultAvatarForAReplierWithoutOne() throws Exception {
		CommentDetailsActivity details = openReplies(1, 1);
		// Item 1 gets an empty headshot so that row 0's view, recycled for it, must drop its
		// loaded bitmap.
		details.adapter.getItems().get(1).headshot = "";
		View row = details.adapter.getView(0, null, details.listView);
		ImageView avatar = (ImageView) row.findViewById(R.id.avatarView);
		AppRun.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);
		details.adapter.getView(1, row, details.listView);
		assertFalse(avatar.getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void repliesUnderTheCommentPageToTheEndAndAReplyIsAdded() throws Exception {
		CommentListTest.login();
		JsonObject comment = AppRun.server.store().first("comments", "commentid", 1);
		CommentDetailsActivity details = openReplies(1, 1);
		// The comment itself is the one header, so position 0 of the ListView's own adapter
		// renders its content.
		assertEquals(1, details.listView.getHeaderViewsCount());
		TextView content = (TextView) details.listView.getAdapter().getView(0, null, details.listView)
				.findViewById(R.id.contentView);
		assertEquals(comment.get("content").getAsString(), content.getText().toString());
		assertEquals(10, details.adapter.getCount());

		// the end reached while the server is away fails; scrolled back to it later, it loads
		AppRun.server.stop();
		details.listView.setSelection(details.listView.getCount() - 1);
		AppRun.settle(300);
		// The restarted server's store is read again, and the later "replys" check uses this fresh
		// object.
		comment = AppRun.startServer().store().first("comments", "commentid", 1);
		details.listView.setSelection(0);
		AppRun.settle(100);
		// Back at the top and flung to the end, the list retries the failed page and reaches all
		// 12 replies.
		details.listView.fling(20000);
		AppRun.waitFor(() -> details.adapter.getCount() == 12);

		// Staying at the end adds nothing more, so 12 is the full count.
		AppRun.waitFor(() -> ArticleListTest.scrolledToEnd(details.listView));
		assertEquals(12, details.adapter.getCount());

		reply(details, "谢谢大家");
		// The new reply shows first, the input is cleared, and the server's reply row count and
		// the comment's counter both go up.
		AppRun.waitFor(() -> "谢谢大家".equals(details.adapter.getItems().get(0).content));
		assertEquals("", details.inputEdit.getText().toString());
		assertEquals(13, AppRun.server.store().where("comment_replies", "commentid", 1).size());
		assertEquals(13, comment.get("replys").getAsInt());
	}

	@Test
	public void noRepliesYetThenLoggedOutEmptyAndFirstReply() throws Exception {
		JsonObject comment = null;
		// Picks a comment of article 2 with no replies, keeping the last one in store order.
		for (JsonObject c : AppRun.server.store().where("comments", "articleid", 2)) {
			if (c.get("replys").getAsInt() == 0)
				comment = c;
		}
		int commentid = comment.get("commentid").getAsInt();
		CommentDetailsActivity details = openReplies(2, commentid);
		assertEquals(0, details.adapter.getCount());
		// With nothing loaded, the count is 0 yet item 0 is the "no replies" text.
		assertEquals("没有回帖", details.adapter.getItem(0));

		reply(details, "没登录的回复");
		AppRun.settle(500);
		// Logged out, send leaves the text in place and stores nothing.
		assertEquals("没登录的回复", details.inputEdit.getText().toString());
		CommentListTest.login();
		// After login, empty text still sends nothing, as the zero count below shows.
		reply(details, "");
		AppRun.settle(500);
		assertEquals(0, AppRun.server.store().where("comment_replies", "commentid", commentid).size());

		reply(details, "第一个回复");
		AppRun.waitFor(() -> details.adapter.getCount() == 1);
		assertEquals("第一个回复", details.adapter.getItems().get(0).content);
		// the comment now heads the list
		assertEquals(1, details.listView.getHeaderViewsCount());
		// The header row is kept once a reply exists, and the comment's counter goes to 1.
		assertEquals(1, comment.get("replys").getAsInt());
	}
}
