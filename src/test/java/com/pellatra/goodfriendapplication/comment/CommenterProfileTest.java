/*
 * Builds CommentActivity for article 1 directly from an intent, with user 1 logged in by setUp. It
 * finds one row by another user and one by user 1, then checks which activity a tap on each avatar
 * starts: the commenter's profile with their userid, or the user's own page.
 */
package com.pellatra.goodfriendapplication.comment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.account.AccountActivity;
import com.pellatra.goodfriendapplication.account.CheckUserInfoActivity;
import com.pellatra.goodfriendapplication.protocol.ArticleComments;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A commenter's avatar opens their profile; my own opens my page. */
@RunWith(RobolectricTestRunner.class)
public class CommenterProfileTest {

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		AppRun.logIn();
	}

	@Test
	public void aCommentersAvatarOpensTheirProfileAndMineOpensMyPage() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class);
		intent.putExtra("articleid", 1);
		CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
		AppRun.waitFor(() -> comments.adapter != null);
		int other = -1;
		int mine = -1;
		// Each index ends on the last matching row, so both must exist among the first loaded
		// comments.
		for (int i = 0; i < comments.adapter.getCount(); i++) {
			int userid = ((ArticleComments.CommentItem) comments.adapter.getItem(i)).userid;
			other = userid != 1 ? i : other;
			mine = userid == 1 ? i : mine;
		}
		int otherId = ((ArticleComments.CommentItem) comments.adapter.getItem(other)).userid;
		comments.adapter.getView(other, null, comments.listView).findViewById(R.id.avatar).performClick();
		// The other commenter's avatar starts CheckUserInfoActivity with their id in the "userid"
		// extra.
		Intent profile = shadowOf(comments).getNextStartedActivity();
		assertEquals(CheckUserInfoActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(otherId, profile.getIntExtra("userid", 0));

		comments.adapter.getView(mine, null, comments.listView).findViewById(R.id.avatar).performClick();
		// Tapping one's own avatar goes to AccountActivity instead.
		assertEquals(AccountActivity.class.getName(),
				shadowOf(comments).getNextStartedActivity().getComponent().getClassName());
	}
}
