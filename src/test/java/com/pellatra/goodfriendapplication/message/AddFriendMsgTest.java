/*
 * Robolectric tests for AddFriendMsgActivity, run against the in-process server that AppRun
 * starts. They check what a friend-request message shows, and what accepting or refusing it writes
 * to the server's store. Each test opens the screen with a "msgid" extra and clicks its buttons.
 * It then polls with AppRun.waitFor, because the server's answers arrive asynchronously.
 * Friendship is read straight from the store's "friends" table in both directions.
 */
package com.pellatra.goodfriendapplication.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.nispok.snackbar.SnackbarManager;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AddFriendMsgTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Runs before every test, so each one starts from a reset store, a running server and a
	 * logged-in user.
	 */
	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		AppRun.logIn();
	}

	/**
	 * Blocks until friendMsg is set, that is, until the request has loaded. This helper suits only
	 * a msgid the server knows, which is why the not-loaded test builds its activity by hand.
	 */
	private AddFriendMsgActivity open(String msgid) throws Exception {
		Intent intent = new Intent(app, AddFriendMsgActivity.class).putExtra("msgid", msgid);
		AddFriendMsgActivity activity = Robolectric.buildActivity(AddFriendMsgActivity.class, intent).setup().get();
		AppRun.waitFor(() -> activity.friendMsg != null);
		return activity;
	}

	/**
	 * True only when some "friends" row has userid a and friendid b. A row holds one direction
	 * only, so a mutual friendship needs both (1, 3) and (3, 1); an empty table gives false.
	 */
	private static boolean friends(int a, int b) {
		for (JsonObject f : AppRun.server.store().where("friends", "userid", a)) {
			if (f.get("friendid").getAsInt() == b) {
				return true;
			}
		}
		return false;
	}

	/** The request as sent; accepting makes both friends and says so. */
	@Test
	public void acceptingARequestMakesBothFriends() throws Exception {
		AddFriendMsgActivity activity = open("1");
		assertEquals("老周", activity.nicknameText.getText().toString());
		assertEquals("验证信息：你好，加个好友吧", activity.contentText.getText().toString());
		// Precondition: they are not friends yet, so the assertions after the click show that
		// accepting created the friendship.
		assertFalse(friends(1, 3));

		activity.findViewById(R.id.accept).performClick();
		// an earlier test's snackbar may still be the current one
		AppRun.waitFor(() -> SnackbarManager.getCurrentSnackbar() != null
				&& "恭喜,你与老周已经成为好友!".equals(SnackbarManager.getCurrentSnackbar().getText().toString()));
		// Runs only after the success snackbar has appeared, so the accept round trip has already
		// completed.
		assertTrue(friends(1, 3));
		assertTrue(friends(3, 1));
	}

	/** A request that did not load: accept and refuse do nothing. */
	@Test
	public void acceptOrRefuseBeforeTheRequestLoadedDoNothing() throws Exception {
		Intent intent = new Intent(app, AddFriendMsgActivity.class).putExtra("msgid", "999");
		AddFriendMsgActivity activity = Robolectric.buildActivity(AddFriendMsgActivity.class, intent).setup().get();
		// The 300 ms settle lets the failed load for msgid "999" return, so friendMsg is still
		// null when both buttons are clicked.
		AppRun.settle(300);
		activity.findViewById(R.id.accept).performClick();
		activity.findViewById(R.id.refuse).performClick();
		// No confirm dialog and no finishing together show that the refuse click was ignored as
		// well as the accept click.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(activity.isFinishing());
	}

	/** Refusing asks first; "是" refuses on the server and leaves; no friendship. */
	@Test
	public void refusingAsksThenRefusesAndLeaves() throws Exception {
		AddFriendMsgActivity activity = open("1");
		activity.findViewById(R.id.refuse).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("你确定拒绝老周好友请求?", shadowOf(confirm).getMessage().toString());
		// In this dialog the negative button is the one that refuses, so it is the button clicked
		// here.
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppRun.waitFor(activity::isFinishing);
		// The handled field may be written after the screen finishes, so the test waits for it
		// again instead of reading it at once.
		JsonObject request = AppRun.server.store().first("messages", "msgid", "1");
		AppRun.waitFor(() -> request.has("handled"));
		// 30 is the handled value the test expects the server to store for a refused request.
		assertEquals(30, request.get("handled").getAsInt());
		assertFalse(friends(1, 3));
	}
}
