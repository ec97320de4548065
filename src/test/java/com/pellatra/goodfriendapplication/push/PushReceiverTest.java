/*
 * Checks the app's push receiver by sending the broadcast the push service uses. Each push then
 * reads which screen was started and which receipts were written to the PushManager log tag. Every
 * push gets its own taskid and messageid from the pushes counter. Receipt counts are compared
 * against the number already logged at the start of each test, so only receipts caused by that
 * test's pushes are counted.
 */
package com.pellatra.goodfriendapplication.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.igexin.sdk.PushManager;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.chat.ChatActivity;
import com.pellatra.goodfriendapplication.message.AddFriendMsgActivity;
import com.pellatra.goodfriendapplication.message.MessageDetailsActivity;
import com.pellatra.goodfriendapplication.page.NewsWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.logIn();
		// Push handling is set up after login. Chat pushes therefore carry the logged-in userid 1
		// next to the receiveid taken from the payload.
		PushManager.getInstance().initialize(app);
	}

	/**
	 * Action of the push broadcast. Within it, the extra action 10001 delivers a payload, and
	 * other codes such as 10002 must be ignored.
	 */
	private static final String PUSH_MESSAGE = "com.igexin.sdk.action.PUSH_MESSAGE";
	private int pushes;

	/** Delivers a payload as the push service does, by its broadcast to the app's push receiver, and returns the screen it started, if any. */
	private Intent push(String payload) {
		// The counter makes each push unique; the first push of a test gets TASK_1 and MSG_1.
		pushes++;
		app.sendBroadcast(new Intent(PUSH_MESSAGE).setPackage(app.getPackageName()).putExtra("action", 10001)
				.putExtra("payload", payload.getBytes()).putExtra("taskid", "TASK_" + pushes).putExtra("messageid", "MSG_" + pushes));
		// Idling runs onReceive before the started activity is read; the result is null when the
		// push opened nothing.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	/** The receipts the app has sent, as the push stand-in logs them. */
	private static List<String> receipts() {
		List<String> sent = new ArrayList<String>();
		// Only messages starting with "feedback " count, so other PushManager log lines are
		// skipped.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PushManager")) {
			if (item.msg.startsWith("feedback ")) {
				sent.add(item.msg);
			}
		}
		return sent;
	}

	private static void assertOpens(Class<?> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The screens are started from the application, not from an activity, which Android allows
		// only with FLAG_ACTIVITY_NEW_TASK.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void eachPushTypeOpensItsScreenAndIsAcknowledged() {
		int receipts = receipts().size();
		// Types 80, 90, 10, 20 and 11 each map to one screen. Both reply types, 20 and 11, open
		// MessageDetailsActivity with the msgid from the payload.
		Intent chat = push("{\"type\":80,\"data\":{\"userid\":2}}");
		assertOpens(ChatActivity.class, chat);
		assertEquals(1, chat.getIntExtra("userid", 0));
		assertEquals(2, chat.getIntExtra("receiveid", 0));

		Intent friend = push("{\"type\":90,\"data\":{\"msgid\":\"m90\"}}");
		assertOpens(AddFriendMsgActivity.class, friend);
		assertEquals("m90", friend.getStringExtra("msgid"));

		Intent article = push("{\"type\":10,\"data\":{\"articleid\":5}}");
		assertOpens(NewsWebActivity.class, article);
		assertEquals(5, article.getIntExtra("articleid", 0));

		Intent circleReply = push("{\"type\":20,\"data\":{\"msgid\":\"m20\",\"postid\":3}}");
		assertOpens(MessageDetailsActivity.class, circleReply);
		assertEquals("m20", circleReply.getStringExtra("msgid"));

		Intent articleReply = push("{\"type\":11,\"data\":{\"msgid\":\"m11\",\"articleid\":5}}");
		assertOpens(MessageDetailsActivity.class, articleReply);
		assertEquals("m11", articleReply.getStringExtra("msgid"));

		// Every push is acknowledged exactly once, so five pushes add five receipts; the first of
		// them, from the chat push, ends in /90001.
		assertEquals(receipts + 5, receipts().size());
		assertTrue(receipts().get(receipts).endsWith("/90001"));
	}

	@Test
	public void unknownTypeIsOnlyAcknowledgedAndOtherActionsAreIgnored() {
		int receipts = receipts().size();
		// Type 99 maps to no screen but is still acknowledged.
		assertNull(push("{\"type\":99,\"data\":{}}"));
		assertEquals(receipts + 1, receipts().size());

		// a broadcast of the push service that carries no payload (another action)
		Intent noPayload = new Intent(PUSH_MESSAGE).setPackage(app.getPackageName());
		noPayload.putExtra("action", 10002);
		noPayload.putExtra("clientid", "cid");
		app.sendBroadcast(noPayload);
		shadowOf(Looper.getMainLooper()).idle();
		// Neither a screen nor a receipt follows, so the receiver acts only on the payload action.
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(receipts + 1, receipts().size());
	}
}
