/*
 * Robolectric tests for SingleTopicActivity, which shows one circle post and its replies. They
 * cover liking the post, replying to the post and to another replier, and opening the comments
 * screen. open() waits until postResponse is set, and send() types into commentInput and clicks
 * send without waiting. Each test then waits for, or settles on, the server's stored result. setUp
 * logs in with a profile, so new replies carry that user's nickname.
 */
package com.pellatra.goodfriendapplication.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.comment.CircleCommentActivity;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;
import com.pellatra.goodfriendapplication.protocol.ClientField;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SingleTopicTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		AppRun.logInWithProfile();
	}

	/**
	 * The post id is passed as a long extra. The method returns only after postResponse is set, so
	 * open() blocks on a post that never loads.
	 */
	private SingleTopicActivity open(long postid) throws Exception {
		Intent intent = new Intent(app, SingleTopicActivity.class).putExtra("postid", postid);
		SingleTopicActivity activity = Robolectric.buildActivity(SingleTopicActivity.class, intent).setup().get();
		AppRun.waitFor(() -> activity.postResponse != null);
		return activity;
	}

	private void send(SingleTopicActivity activity, String text) throws Exception {
		activity.commentInput.setText(text);
		activity.findViewById(R.id.send_comment_btn).performClick();
	}

	/** The post as the server has it; like it; reply to it and to a replier; the comments open. */
	@Test
	public void postShowsIsLikedAndRepliedToAndReplierAnswered() throws Exception {
		SingleTopicActivity activity = open(1);
		// Expected values are read from the store, so the assertions follow the seed data.
		JsonObject post = AppRun.server.store().first("posts", "postid", 1);
		int replies = AppRun.server.store().where("post_replies", "postid", 1).size();
		assertEquals(post.get("content").getAsString(), activity.contentText.getText().toString());
		assertEquals("阿梅", activity.nicknameText.getText().toString());
		assertEquals("" + replies, activity.replyCountText.getText().toString());

		int likes = post.get("praisecount").getAsInt();
		activity.praiseCountText.performClick();
		// The test first waits for the stored praisecount to reach likes + 1, and only then checks
		// the text the screen shows.
		AppRun.waitFor(() -> AppRun.server.store().first("posts", "postid", 1).get("praisecount").getAsInt() == likes + 1);
		assertEquals("" + (likes + 1), activity.praiseCountText.getText().toString());

		// Tapping the reply hint reveals the comment box, and a reply is typed into that box.
		activity.replyHintText.performClick();
		assertEquals(View.VISIBLE, activity.commentBox.getVisibility());
		send(activity, "我也想去");
		AppRun.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
		JsonObject stored = AppRun.server.store().first("post_replies", "content", "我也想去");
		assertEquals(1, stored.get("userid").getAsInt());
		assertEquals(1, stored.get("postid").getAsInt());
		// The new reply is expected first in the adapter, with the profile nickname of the
		// logged-in user.
		CirclePostList.ReplyItem shown = activity.replyAdapter.getReplies().get(0);
		assertEquals("我也想去", shown.content);
		assertEquals("小林", shown.nickname);
		assertEquals("" + (replies + 1), "" + activity.postResponse.replycount);

		// Finds the first reply by someone other than user 1, so the answer below targets another
		// user. If every reply were by user 1, get() would run past the end of the list.
		int other = 0;
		while (activity.replyAdapter.getReplies().get(other).userid == 1) {
			other++;
		}
		CirclePostList.ReplyItem target = activity.replyAdapter.getReplies().get(other);
		activity.replyList.performItemClick(null, other, 0);
		// The hint shows "回" followed by the target's nickname, which means the reply target was
		// picked.
		assertEquals("回" + target.nickname, activity.commentInput.getHint().toString());
		send(activity, "谢谢你");
		AppRun.waitFor(() -> AppRun.server.store().first("post_replies", "content", "谢谢你") != null);
		// The stored answer's replyuserid must match the target's userid.
		assertEquals(target.userid, AppRun.server.store().first("post_replies", "content", "谢谢你").get("replyuserid").getAsInt());

		activity.replyCountText.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(CircleCommentActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1L, next.getLongExtra("postid", 0));
	}

	/** Logged out, sending asks for a login and stores nothing; an empty reply is not sent. */
	@Test
	public void loggedOutOrEmptyReplyIsNotSent() throws Exception {
		int before = AppRun.server.store().list("post_replies").size();
		SingleTopicActivity activity = open(2);
		activity.replyHintText.performClick();
		send(activity, "");
		AppRun.settle(300);
		// An empty reply neither sends nor asks for a login.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Clearing only the token, with userid kept, is enough for sending to ask for a login.
		ClientField.getInstense().logintoken = "";
		send(activity, "你好");
		// The login dialog appears synchronously on the click, before any settle.
		AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(login);
		assertEquals("登录之后才能操作", shadowOf(login).getMessage().toString());
		AppRun.settle(300);
		// After the settle, the store still has the same number of replies.
		assertEquals(before, AppRun.server.store().list("post_replies").size());
	}
}
