/*
 * Drives the chat screen's voice message path against the local test server under Robolectric.
 * setUp resets the app, starts the server, logs in user 1, mounts emulated external storage and
 * gives the app an upload token, so a held record button can upload and send a clip. The first
 * test checks the stored chat row, then finds a received clip in the same adapter, waits for its
 * early download through the "urlpath" preferences and plays it. The second test deletes the
 * recipient from the server store so that the same send path ends in a failed status.
 */
package com.pellatra.goodfriendapplication.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.ArticleCategories;
import com.pellatra.goodfriendapplication.login2.RecordPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class VoiceMessageTest {

	@Before
	public void setUp() throws Exception {
		// Reset comes before startServer, so the login below runs against fresh app and server
		// state with nothing left from an earlier test.
		AppRun.reset();
		AppRun.startServer();
		ChatTest.login(1, "seed-token-1", "小林");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Voice files live under MyChatRecord on external storage, which only works once the state
		// above reads as mounted.
		new File(Environment.getExternalStorageDirectory(), "MyChatRecord").mkdirs();
		// the upload token the launcher fetches
		ArticleCategories.getInstance().uploadToken = AppRun.server.uploads().issueToken(1, System.currentTimeMillis() / 1000);
		// playingUrl is static on RecordPlayer and outlives a single test in the same JVM, so it
		// is cleared here.
		RecordPlayer.playingUrl = "";
	}

	/**
	 * Both timestamps are now and the point is (10,10) with no meta state; the event goes straight
	 * to onTouchEvent, which is enough to press or release the record button.
	 */
	private static void touch(View view, int action) {
		view.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0));
	}

	/** A held recording is uploaded and sent as a voice message; a received clip, downloaded ahead, plays and is marked read. */
	@Test
	public void recordedClipIsUploadedAndSentAndAReceivedClipPlays() throws Exception {
		ChatActivity activity = ChatTest.open(1, 2);
		activity.findViewById(R.id.public_service_voiceButton).performClick();
		assertEquals(View.VISIBLE, activity.recordButton.getVisibility());

		touch(activity.recordButton, MotionEvent.ACTION_DOWN);
		byte[] clip = {1, 2, 3, 4, 5, 6, 7, 8};
		// Robolectric captures no audio, so eight bytes are written at the recorder's path to give
		// the upload a non-empty file.
		try (FileOutputStream out = new FileOutputStream(activity.recordButton.audioRecorder.getFilePath())) {
			out.write(clip); // what the recorder would have written
		}
		// Holding just over a second is what later makes the stored content report "second" as 1.
		Thread.sleep(1100);
		touch(activity.recordButton, MotionEvent.ACTION_UP);
		// The newly sent message is the last adapter item; its contentType uses the same code, 3,
		// that the server stores as msgtype.
		ChatMessage sent = activity.adapter.get(activity.adapter.getCount() - 1);
		assertEquals(3, sent.contentType);
		// sendStatus 1 marks the message as accepted; the refused case in the other test ends at
		// 2.
		AppRun.waitFor(() -> sent.sendStatus == 1);
		JsonObject stored = null;
		// Keeps the last msgtype 3 row sent by user 1, in store order.
		for (JsonObject c : AppRun.server.store().where("chats", "sendid", 1)) {
			stored = c.get("msgtype").getAsInt() == 3 ? c : stored;
		}
		assertEquals(2, stored.get("receiveid").getAsInt());
		// content is itself a JSON string, so it is parsed a second time; a url under the server's
		// baseUrl shows the upload went to the test server.
		JsonObject info = JsonParser.parseString(stored.get("content").getAsString()).getAsJsonObject();
		assertEquals(1, info.get("second").getAsInt());
		assertTrue(info.get("url").getAsString().startsWith(AppRun.server.baseUrl()));

		int received = 0;
		// Walks from the top to the first row with viewType 0 and contentType 3, which is the
		// received voice clip.
		while (!(activity.adapter.get(received).viewType == 0 && activity.adapter.get(received).contentType == 3)) {
			received++;
		}
		ChatViewHolder row = ChatTest.row(activity, received);
		assertEquals(View.VISIBLE, row.unreadIcon.getVisibility());
		// The duration is shown as whole seconds followed by two apostrophes.
		assertEquals("1''", row.durationView.getText().toString());
		String url = JsonParser.parseString(activity.adapter.get(received).content).getAsJsonObject().get("url").getAsString();
		File local = new File(Environment.getExternalStorageDirectory(), "MyChatRecord/voice1.amr");
		// The adapter fetches received clips before they are tapped; the "urlpath" preferences map
		// the clip's url to its local path once the file is saved.
		AppRun.waitFor(() -> local.getPath().equals(BasicUtils.getSharedPreferences(RuntimeEnvironment.getApplication(), "urlpath", url)));
		// Robolectric's shadow player only prepares sources it has media info for, here 1000 ms
		// long.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
		row.voiceIcon.performClick();
		AppRun.waitFor(activity.adapter.player::isPlaying);
		assertEquals(View.GONE, row.unreadIcon.getVisibility());
		// A boolean preference keyed by the url records that the clip was heard.
		assertTrue(PreferencesUtils.getBoolean(RuntimeEnvironment.getApplication(), url));
	}

	/** A voice message the server refuses is marked failed. */
	@Test
	public void aRefusedVoiceMessageIsMarkedFailed() throws Exception {
		ChatActivity activity = ChatTest.open(1, 2);
		activity.findViewById(R.id.public_service_voiceButton).performClick();
		// With user 2 gone from the server's users, the server refuses the message.
		AppRun.server.store().list("users").removeIf(u -> u.get("userid").getAsInt() == 2);
		// Holds the record button for 1100 ms, long enough to count as a clip.
		Microphone.speak(activity.recordButton, 1100);
		ChatMessage sent = activity.adapter.get(activity.adapter.getCount() - 1);
		assertEquals(3, sent.contentType);
		AppRun.waitFor(() -> sent.sendStatus == 2);
	}
}
