/*
 * Drives the party page, CommunityPageActivity, against the stub server and checks both what it
 * shows and the rows the server's store holds afterwards. Each test opens the page through open,
 * which waits for the header to arrive, then acts on joinButton through joinAndConfirm, which
 * answers the confirm dialog and idles the main looper so the click's work runs. Results are read
 * back from the store: signUp finds a user's row in action_members, and store().first finds an
 * action. A page shows what it loaded when it opened, so the tests reopen it to see a change.
 */
package com.pellatra.goodfriendapplication.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.account.CheckUserInfoActivity;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.widget.ShareTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Handler;
import stubserver.Store;

/** A party's page; signing up, cancelling within the hour, the members, the introduction. */
@RunWith(RobolectricTestRunner.class)
public class PartyPageTest {

	@Before
	public void setUp() throws Exception {
		// Every test starts in this order: reset, then the stub server, then a logged-in profile;
		// the tests that need a signed-out user call PartyListTest.logout later.
		AppRun.reset();
		AppRun.startServer();
		AppRun.logInWithProfile();
	}

	private static CommunityPageActivity open(Intent intent) throws Exception {
		final CommunityPageActivity page = Robolectric.buildActivity(CommunityPageActivity.class, intent).setup().get();
		// setup() returns once the activity is resumed, but the header is filled by the page's
		// load from the server, so callers may read page.header and page.members only after this
		// wait.
		AppRun.waitFor(() -> page.header != null);
		return page;
	}

	/** The page as the party list opens it from the row at position. */
	private static Intent fromList(int position) throws Exception {
		final PartyFragment tab = PartyListTest.openPartyTab();
		// The tab fills from the server asynchronously; without this wait getChildAt could be
		// asked for a row that has no view yet.
		AppRun.waitFor(() -> tab.adapter.getCount() > position);
		tab.zrcListView.performItemClick(tab.zrcListView.getChildAt(position), position, position);
		// The row click starts the page through the application, so the intent is taken from the
		// application's shadow; returning it lets a test open the same page twice.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static Intent page(String actionid) {
		// The id goes in as a String extra, the same form the list's row click sends, which the
		// first test reads back with getStringExtra.
		return new Intent(RuntimeEnvironment.getApplication(), CommunityPageActivity.class).putExtra("actionid", actionid);
	}

	/** Taps joinButton and confirms; returns the confirm's message. */
	private static String joinAndConfirm(CommunityPageActivity page) {
		page.joinButton.performClick();
		// The message is read before the positive button is pressed; after the press, a refusal
		// dialog becomes the latest one, which is how the second test reads it.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(confirm).getMessage().toString();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs whatever the positive button posted; server replies may still come later, so
		// callers then wait on a toast or on the store.
		shadowOf(Looper.getMainLooper()).idle();
		return message;
	}

	private static JsonObject signUp(String actionid, int userid) {
		// Store.intOf with default 0 means a row without a userid never matches a real user; null
		// comes back when the user has no row for the action, which the tests read as not signed
		// up.
		for (JsonObject m : AppRun.server.store().where("action_members", "actionid", actionid)) {
			if (Store.intOf(m.get("userid"), 0) == userid) {
				return m;
			}
		}
		return null;
	}

	/** The text of the view with the id in the list's row at position (0 is the header). */
	private static String rowText(CommunityPageActivity page, int position, int id) {
		// A fresh view is built with nothing to recycle, so its text comes straight from the
		// adapter's data for that position; members begin at 1 because 0 is the header.
		View row = page.actionList.getAdapter().getView(position, null, page.actionList);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void userSignsUpAppearsAmongMembersAndCancelsWithinTheHour() throws Exception {
		// the list's first row: seed action 7 by user 2, nobody signed up yet
		Intent intent = fromList(0);
		assertEquals("7", intent.getStringExtra("actionid"));
		CommunityPageActivity page = open(intent);
		assertEquals("广场舞新曲目教学交流会", page.header.titleView.getText().toString());
		assertEquals("东城区地坛公园南广场", page.header.addressView.getText().toString());
		assertEquals("40", page.header.peopleNumView.getText().toString());
		assertEquals("AA", page.header.feeView.getText().toString());
		assertEquals(0, page.members.size());
		assertEquals("报名", page.joinButton.getText().toString());

		assertEquals("您确定参加活动吗？", joinAndConfirm(page));
		// The success toast marks the server's answer; the store check after it relies on that
		// order.
		AppRun.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
		assertNotNull(signUp("7", 1));

		// A new page is opened because the one already open still holds the members and button
		// text it loaded before the sign-up.
		page = open(intent);
		assertEquals(1, page.members.size());
		assertEquals("小林", rowText(page, 1, R.id.textView_memberName_viewCommunitypageMemberitem));
		assertEquals("取消报名", page.joinButton.getText().toString());
		// Clearing toasts makes the next wait see the cancel's toast, not the sign-up's toast with
		// the same text.
		ShadowToast.reset();
		assertEquals("您确定取消参加活动吗？", joinAndConfirm(page));
		AppRun.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(signUp("7", 1));
	}

	@Test
	public void cancelsPastTheirHourAreRefusedAndTheOwnerCancelsWithinIt() throws Exception {
		// a refused cancel sends nothing to the server
		final Handler alter = AppRun.server.handlers().get("Circles.alterAction");
		final List<Integer> opts = new ArrayList<Integer>();
		// Wraps the stock Circles.alterAction handler so every call records its opt argument (0 if
		// absent) before being handled as before; an empty list later shows that a refused cancel
		// never reached the server.
		AppRun.server.register("Circles.alterAction", call -> {
			opts.add(call.intArg("opt", 0));
			return alter.handle(call);
		});
		// user 1 signed up for action 1 long ago
		CommunityPageActivity page = open(page("1"));
		assertEquals("取消报名", page.joinButton.getText().toString());
		joinAndConfirm(page);
		assertEquals("超过时限，不能取消报名", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Waits so that any request the refusal had sent would have reached the store before it is
		// checked.
		AppRun.settle(300);
		assertNotNull(signUp("1", 1));

		// user 1 made action 3 long ago
		page = open(page("3"));
		assertEquals("取消活动", page.joinButton.getText().toString());
		assertEquals("您确定取消活动吗？", joinAndConfirm(page));
		assertEquals("超过时限，不能取消活动", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		AppRun.settle(300);
		assertNotNull(AppRun.server.store().first("actions", "actionid", "3"));
		assertEquals(0, opts.size());

		// made just now, it may be cancelled, and its sign-ups go with it
		AppRun.server.store().first("actions", "actionid", "3").addProperty("createdatetime", Store.now());
		page = open(page("3"));
		joinAndConfirm(page);
		// Cancelling the action deletes its row and, as the next check shows, the sign-up user 2
		// had for it.
		AppRun.waitFor(() -> AppRun.server.store().first("actions", "actionid", "3") == null);
		assertNull(signUp("3", 2));
		// Exactly one alterAction call was made, with opt 3; the refused attempts added none.
		assertEquals(Arrays.asList(3), opts);
	}

	private static void tapLink(ShareTextView view) {
		Spanned text = (Spanned) view.getText();
		// Fires the first clickable span in the view's text, which for these two views switches
		// between the preview and the full introduction.
		text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
	}

	@Test
	public void introductionExpandsAndCollapsesShareOffersTheAppAndAMemberOpensTheirProfile() throws Exception {
		CommunityPageActivity page = open(page("1"));
		String intro = AppRun.server.store().first("actions", "actionid", "1").get("introduction").getAsString();
		String preview = page.header.introPreviewView.getText().toString();
		// The preview is the first 50 characters of the stored introduction plus "...", ending in
		// the link text; the assertion message shows the preview when it fails. A 120-character
		// introduction shows characters 0 to 49, the ellipsis, then the link.
		assertTrue(preview, preview.startsWith(intro.substring(0, 50) + "...") && preview.endsWith("查看全部"));
		tapLink(page.header.introPreviewView);
		assertEquals(View.GONE, page.header.introPreviewView.getVisibility());
		assertEquals(View.VISIBLE, page.header.introFullView.getVisibility());
		assertTrue(page.header.introFullView.getText().toString().startsWith(intro));
		tapLink(page.header.introFullView);
		assertEquals(View.VISIBLE, page.header.introPreviewView.getVisibility());
		assertEquals(View.GONE, page.header.introFullView.getVisibility());

		// share offers the app's promotion to the system's share targets
		page.findViewById(R.id.shareButton).performClick();
		// The share button starts a chooser, and the send intent it offers travels inside it as
		// EXTRA_INTENT.
		Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("好知音"));

		// the first member (user 2) opens their profile; signed out, the login dialog instead
		assertEquals("阿梅", rowText(page, 1, R.id.textView_memberName_viewCommunitypageMemberitem));
		// Position 1 is the first member because the header takes position 0; the started intent
		// carries that member's userid.
		page.actionList.performItemClick(page.actionList.getChildAt(1), 1, 1);
		Intent profile = shadowOf(page).getNextStartedActivity();
		assertEquals(CheckUserInfoActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(2, profile.getIntExtra("userid", 0));
		PartyListTest.logout();
		page.actionList.performItemClick(page.actionList.getChildAt(1), 1, 1);
		// Signed out, the same click starts nothing and shows the login dialog instead.
		assertNull(shadowOf(page).getNextStartedActivity());
		assertEquals("登录之后才能操作", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void theServerRefusesAFullPartyAndASignedOutSignUp() throws Exception {
		JsonObject party = AppRun.server.store().first("actions", "actionid", "5");
		// A capacity of one, already taken by user 3's sign-up made now, makes the party full
		// before user 1 tries.
		party.addProperty("peoplenum", 1);
		JsonObject taken = new JsonObject();
		taken.addProperty("actionid", "5");
		taken.addProperty("userid", 3);
		taken.addProperty("createdatetime", Store.now());
		AppRun.server.store().add("action_members", taken);

		CommunityPageActivity page = open(page("5"));
		joinAndConfirm(page);
		AppRun.settle(300);
		// The full party refuses user 1, so no sign-up row is stored.
		assertNull(signUp("5", 1));

		party.addProperty("peoplenum", 15);
		page = open(page("5"));
		// The page is opened while logged in and the logout comes after, so the sign-up request
		// goes out without a login.
		PartyListTest.logout();
		joinAndConfirm(page);
		AppRun.settle(300);
		assertNull(signUp("5", 1));
		// The refused signed-out request shows no toast at all.
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
