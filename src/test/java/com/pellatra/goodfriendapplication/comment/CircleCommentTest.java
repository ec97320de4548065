/*
 * Tests the post comment screen, opened by an intent with a long "postid", against the test
 * server's post_replies rows. openComments builds the activity and waits for its adapter, and
 * replies reads the server rows of a post so each test can compare counts before and after a send.
 * The voice test chains three plays through one row: from the file just recorded, from a fresh
 * download, and from a download that fails once, then succeeds. Because RecordPlayer.playingUrl is
 * static, setUp and each stage of that test clear it, and each stage swaps in a new MediaPlayer so
 * that the previous play's state cannot answer for it.
 */
package com.pellatra.goodfriendapplication.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.ArticleCategories;
import com.pellatra.goodfriendapplication.chat.Microphone;
import com.pellatra.goodfriendapplication.login2.RecordPlayer;
import com.pellatra.goodfriendapplication.network.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.List;

/** A post's comments, a text reply to a commenter, a voice reply, playing it. */
@RunWith(RobolectricTestRunner.class)
public class CircleCommentTest {

	/**
	 * No login here; tests that need one call logInWithProfile, which lets the last test check the
	 * logged-out case first.
	 */
	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		RecordPlayer.playingUrl = "";
	}

	private static CircleCommentActivity openComments(long postid) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleCommentActivity.class)
				.putExtra("postid", postid);
		final CircleCommentActivity activity = Robolectric.buildActivity(CircleCommentActivity.class, intent)
				.setup().get();
		// The first page arrives asynchronously, so the adapter is awaited before the activity is
		// handed back.
		AppRun.waitFor(() -> activity.adapter != null);
		return activity;
	}

	private static List<JsonObject> replies(long postid) {
		return AppRun.server.store().where("post_replies", "postid", postid);
	}

	@Test
	public void aRecycledRowShowsTheDefaultAvatarForACommenterWithoutOne() throws Exception {
		final CircleCommentActivity activity = openComments(1);
		int next = 1;
		// Finds the next row with the same view type as row 0, so that row 0's view can be
		// recycled for it.
		while (activity.adapter.getItemViewType(next) != activity.adapter.getItemViewType(0)) {
			next++;
		}
		activity.adapter.getItems().get(next).headshot = "";
		View row = activity.adapter.getView(0, null, activity.replyList);
		ImageView avatar = (ImageView) row.findViewById(R.id.avatar);
		// Row 0's avatar must first finish loading a bitmap; only then does rebinding show whether
		// the old picture is replaced.
		AppRun.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);
		activity.adapter.getView(next, row, activity.replyList);
		// Bound to a commenter with an empty headshot, the recycled avatar must fall back to the
		// default rather than keep row 0's bitmap.
		assertFalse(avatar.getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void commentsPageAndAReplyGoesToTheTappedCommenter() throws Exception {
		AppRun.logInWithProfile();
		// The server count is taken before opening; only 10 rows load at first, and selecting row
		// 9 triggers the next page until all are shown.
		final int all = replies(1).size();
		final CircleCommentActivity activity = openComments(1);
		assertEquals("全部评论", activity.titleView.getText().toString());
		assertEquals(10, activity.adapter.getCount());
		activity.replyList.setSelection(9);
		AppRun.waitFor(() -> activity.adapter.getCount() == all);

		int i = 0;
		// User 1 is the logged-in user here, so i is the first comment by someone else and mine
		// the first by the user.
		while (activity.adapter.getItems().get(i).userid == 1) {
			i++;
		}
		// tapping my own comment picks no one
		int mine = 0;
		while (activity.adapter.getItems().get(mine).userid != 1) {
			mine++;
		}
		activity.replyList.performItemClick(activity.adapter.getView(mine, null, activity.replyList), mine, 0);
		// selectedPosition -1 means no reply target is picked.
		assertEquals(-1, activity.selectedPosition);

		int to = activity.adapter.getItems().get(i).userid;
		activity.replyList.performItemClick(activity.adapter.getView(i, null, activity.replyList), i, 0);
		// Picking a commenter changes the input hint to the reply prefix followed by their
		// nickname.
		assertEquals("回" + activity.adapter.getItems().get(i).nickname, activity.inputEdit.getHint().toString());
		activity.inputEdit.setText("同意");
		activity.sendButton.performClick();
		AppRun.waitFor(() -> replies(1).size() == all + 1);
		JsonObject sent = null;
		// Finds the new reply by its text, keeping the last match in store order.
		for (JsonObject r : replies(1)) {
			sent = "同意".equals(r.get("content").getAsString()) ? r : sent;
		}
		// replyuserid carries the tapped commenter's id, while userid is the sender.
		assertEquals(to, sent.get("replyuserid").getAsInt());
		assertEquals(1, sent.get("userid").getAsInt());
		AppRun.waitFor(activity::isFinishing);
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void voiceReplyUploadsAndPlaysBackLocallyOrAfterDownload() throws Exception {
		AppRun.logInWithProfile();
		// Every data source gets 1500 ms of media info, so any file or url the adapter sets can
		// play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
		// A voice reply needs an upload token, so one is requested and awaited before the screen
		// opens.
		ApiClient.getInstance().requestUploadToken();
		AppRun.waitFor(() -> ArticleCategories.getInstance().uploadToken != null);
		final int before = replies(2).size();
		final CircleCommentActivity activity = openComments(2);
		activity.findViewById(R.id.control_button).performClick();
		assertEquals(View.VISIBLE, activity.recordButton.getVisibility());
		// speak returns the path of the recorded clip file; 1200 ms is long enough to be sent.
		String clip = Microphone.speak(activity.recordButton, 1200);
		AppRun.waitFor(() -> replies(2).size() == before + 1);
		AppRun.waitFor(activity::isFinishing);
		JsonObject voice = null;
		for (JsonObject r : replies(2)) {
			// Type 2 marks the voice reply, and its content is the uploaded clip's url.
			voice = r.get("type").getAsInt() == 2 ? r : voice;
		}
		String url = voice.get("content").getAsString();

		// the newest comment is the voice clip; tapping its icon plays the recorded file
		final CircleCommentActivity again = openComments(2);
		// Replies are newest first, so the voice reply is item 0 when the screen is reopened.
		assertEquals(url, again.adapter.getItems().get(0).content);
		View row = again.adapter.getView(0, null, again.replyList);
		row.findViewById(R.id.voice_icon).performClick();
		ShadowMediaPlayer player = shadowOf(again.adapter.mediaPlayer);
		// The data source is the recorded file's path, not the url, so the sender's own copy is
		// used without a download.
		assertEquals(DataSource.toDataSource(clip), player.getDataSource());
		assertTrue(again.adapter.mediaPlayer.isPlaying());

		// on another phone (no local file) it is downloaded first, then played
		RecordPlayer.playingUrl = "";
		// Clearing playingUrl and the "urlpath" mapping leaves the app with no local copy of the
		// clip.
		RuntimeEnvironment.getApplication().getSharedPreferences("urlpath", Context.MODE_PRIVATE).edit().clear().commit();
		final MediaPlayer fresh = new MediaPlayer();
		// Downloads are saved as MyChatRecord/ plus the url's last path segment plus ".amr"; a url
		// ending in /k1 gives MyChatRecord/k1.amr.
		final File download = new File(Environment.getExternalStorageDirectory(),
				"MyChatRecord/" + url.substring(url.lastIndexOf('/') + 1) + ".amr");
		again.adapter.mediaPlayer = fresh;
		row.findViewById(R.id.voice_icon).performClick();
		AppRun.waitFor(() -> download.isFile() && fresh.isPlaying());
		// Equal length to the recorded clip shows that the whole file came down.
		assertEquals(new File(clip).length(), download.length());

		// a download that won't play frees the player; the damaged file is then forgotten and
		// fetched again, and plays
		RecordPlayer.playingUrl = "";
		RuntimeEnvironment.getApplication().getSharedPreferences("urlpath", Context.MODE_PRIVATE).edit().clear().commit();
		download.delete();
		final MediaPlayer other = new MediaPlayer();
		again.adapter.mediaPlayer = other;
		// Setting this path as a data source now throws an IOException, so the fresh download
		// cannot be played.
		ShadowMediaPlayer.addException(DataSource.toDataSource(download.getPath()), new IOException("damaged"));
		row.findViewById(R.id.voice_icon).performClick();
		// The mapping to the download path shows the file arrived; playingUrl being empty
		// afterwards shows the failed play released the player.
		AppRun.waitFor(() -> download.getPath().equals(BasicUtils.getSharedPreferences(RuntimeEnvironment.getApplication(), "urlpath", url)));
		assertEquals("", RecordPlayer.playingUrl);
		row.findViewById(R.id.voice_icon).performClick();
		// After the next tap the url maps to an empty path, so the broken file no longer counts as
		// the local copy.
		assertEquals("", BasicUtils.getSharedPreferences(RuntimeEnvironment.getApplication(), "urlpath", url));
		// resetStaticState drops the injected exception but also the media info provider, which is
		// why the provider is set again.
		ShadowMediaPlayer.resetStaticState();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
		row.findViewById(R.id.voice_icon).performClick();
		AppRun.waitFor(other::isPlaying);
	}

	@Test
	public void tooShortARecordingOrNoLoginSendsNothing() throws Exception {
		// Logged out, the record control shows a dialog and the record button stays hidden.
		final CircleCommentActivity activity = openComments(2);
		activity.findViewById(R.id.control_button).performClick();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(View.GONE, activity.recordButton.getVisibility());

		AppRun.logInWithProfile();
		final int before = AppRun.server.store().list("post_replies").size();
		activity.findViewById(R.id.control_button).performClick();
		// A 300 ms hold is too short: the clip file is removed, a toast is shown, nothing reaches
		// the server and the screen stays open.
		String clip = Microphone.speak(activity.recordButton, 300);
		assertFalse(new File(clip).exists());
		assertTrue(ShadowToast.shownToastCount() > 0);
		// Waits 300 ms so that a late send would have reached the store before the count is
		// compared.
		AppRun.settle(300);
		assertEquals(before, AppRun.server.store().list("post_replies").size());
		assertFalse(activity.isFinishing());
	}
}
