/*
 * Robolectric tests for MessageDetailsActivity, the screen for a single reply notification. They
 * cover an article-comment reply and a circle voice reply: the links each offers, playing the
 * voice clip, and sending an answer that the server stores. Login state is written directly into
 * the ClientField singleton, and login(0, "") stands for logged out. The tests compare the store's
 * "messages", "comment_replies" and "post_replies" tables before and after each action.
 */
package com.pellatra.goodfriendapplication.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.google.gson.JsonObject;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.comment.CircleCommentActivity;
import com.pellatra.goodfriendapplication.comment.CommentDetailsActivity;
import com.pellatra.goodfriendapplication.login2.RecordPlayer;
import com.pellatra.goodfriendapplication.page.NewsWebActivity;
import com.pellatra.goodfriendapplication.protocol.ClientField;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageDetailsTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		login(1, "seed-token-1");
	}

	/**
	 * Sets the user and token on the ClientField singleton and saves them. Screens opened
	 * afterwards send this login.
	 */
	private static void login(int userid, String token) {
		ClientField client = ClientField.getInstense();
		client.userid = userid;
		client.logintoken = token;
		client.save();
	}

	/**
	 * Unlike the other tests' open helpers, this one does not wait. Each caller waits for
	 * whichever field its message type fills.
	 */
	private MessageDetailsActivity open(String msgid) throws Exception {
		Intent intent = new Intent(app, MessageDetailsActivity.class).putExtra("msgid", msgid);
		return Robolectric.buildActivity(MessageDetailsActivity.class, intent).setup().get();
	}

	/**
	 * Returns the intent of the activity the click started, or null if it started none.
	 */
	private static Intent click(MessageDetailsActivity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Article reply: read (marked read), open comment and article, answer the replier. */
	@Test
	public void articleReplyIsReadOpensItsCommentAndArticleAndIsAnswered() throws Exception {
		MessageDetailsActivity activity = open("505");
		// A non-empty nickname means message 505 has loaded.
		AppRun.waitFor(() -> activity.nicknameText.getText().length() > 0);
		assertEquals("阿梅", activity.nicknameText.getText().toString());
		assertEquals("记账我坚持了三个月了", activity.contentText.getText().toString());
		// Status 1 shows that opening the message marked it read on the server. Compare the
		// logged-out case, where status stays 0.
		assertEquals(1, AppRun.server.store().first("messages", "msgid", "505").get("status").getAsInt());

		Intent comment = click(activity, R.id.look_comment);
		assertEquals(CommentDetailsActivity.class.getName(), comment.getComponent().getClassName());
		assertEquals(2, comment.getIntExtra("commentid", 0));
		Intent article = click(activity, R.id.look_original);
		assertEquals(NewsWebActivity.class.getName(), article.getComponent().getClassName());
		assertEquals(2, article.getIntExtra("articleid", 0));

		// Sending the answer finishes the screen. Only after that are the toast and the stored
		// reply checked.
		activity.inputEdit.setText("一起记账吧");
		activity.findViewById(R.id.send_comment_btn).performClick();
		AppRun.waitFor(activity::isFinishing);
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		List<JsonObject> replies = AppRun.server.store().where("comment_replies", "content", "一起记账吧");
		assertEquals(1, replies.size());
		// The answer is attached to comment 2 and aimed at user 2, the same comment the "look
		// comment" link opened.
		assertEquals(2, replies.get(0).get("commentid").getAsInt());
		assertEquals(2, replies.get(0).get("replyuserid").getAsInt());
	}

	/** Circle voice reply: the icon plays the clip; answering stores a reply; the post and its comments open. */
	@Test
	public void circleVoiceReplyPlaysAndIsAnsweredOnThePost() throws Exception {
		// External storage is mounted and "MyChatRecord" created before opening, so the clip can
		// be downloaded to voice1.amr.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new File(Environment.getExternalStorageDirectory(), "MyChatRecord").mkdirs();
		MessageDetailsActivity activity = open("502");
		AppRun.waitFor(() -> activity.circleMsg != null);
		assertEquals("语音消息： ", activity.contentText.getText().toString());
		assertEquals(View.VISIBLE, activity.mediaIcon.getVisibility());

		String clip = activity.circleMsg.content;
		File local = new File(Environment.getExternalStorageDirectory(), "MyChatRecord/voice1.amr");
		// Registers a 1000 ms clip for the local path; without registered media info,
		// ShadowMediaPlayer cannot prepare that data source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
		// playingUrl is static, so it is cleared here; the assertion then sees the value set by
		// this click rather than one left by an earlier test.
		RecordPlayer.playingUrl = "";
		activity.mediaIcon.performClick();
		AppRun.waitFor(activity.player::isPlaying);
		assertEquals(clip, RecordPlayer.playingUrl);
		// A non-empty local file shows the clip was downloaded before it played.
		assertTrue(local.length() > 0);

		Intent post = click(activity, R.id.look_original);
		assertEquals(SingleTopicActivity.class.getName(), post.getComponent().getClassName());
		// The post id travels as a long extra, so 1L is compared with getLongExtra.
		assertEquals(1L, post.getLongExtra("postid", 0));
		Intent comments = click(activity, R.id.look_comment);
		assertEquals(CircleCommentActivity.class.getName(), comments.getComponent().getClassName());

		activity.inputEdit.setText("谢谢老周");
		activity.findViewById(R.id.send_comment_btn).performClick();
		AppRun.waitFor(activity::isFinishing);
		JsonObject reply = AppRun.server.store().first("post_replies", "content", "谢谢老周");
		assertEquals(1, reply.get("postid").getAsInt());
		// The answer to the circle reply is stored on post 1 and aimed at user 3.
		assertEquals(3, reply.get("replyuserid").getAsInt());
	}

	/** An empty answer sends nothing; logged out, the message does not load and nothing can be sent. */
	@Test
	public void emptyAnswerOrLoggedOutSendsNothing() throws Exception {
		// Reply count before the test; neither send below may change it.
		int before = AppRun.server.store().list("comment_replies").size();
		MessageDetailsActivity activity = open("503");
		AppRun.waitFor(() -> activity.articleMsg != null);
		activity.inputEdit.setText("");
		activity.findViewById(R.id.send_comment_btn).performClick();
		AppRun.settle(300);
		// An empty answer sends nothing, so the screen stays open.
		assertFalse(activity.isFinishing());

		login(0, "");
		MessageDetailsActivity out = open("509");
		AppRun.settle(500);
		assertEquals("", out.nicknameText.getText().toString());
		// Status 0 shows that the logged-out open neither loaded the message nor marked it read.
		assertEquals(0, AppRun.server.store().first("messages", "msgid", "509").get("status").getAsInt());
		out.inputEdit.setText("你好");
		out.findViewById(R.id.send_comment_btn).performClick();
		AppRun.settle(300);
		assertFalse(out.isFinishing());
		assertEquals(before, AppRun.server.store().list("comment_replies").size());
	}
}
