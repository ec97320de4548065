/*
 * Robolectric tests for the friends list that the account page's menu opens, run against the stub
 * server. Each test starts from setUp's reset, server and login, and may first edit the server
 * store. It then opens the list through openFromMyPage and waits for the adapter to fill.
 * sectionTitles is one flat list of header letters with their nicknames, and sectionPositions
 * holds the header indices. Row clicks are checked through the userid extra of the intent the
 * activity starts.
 */
package com.pellatra.goodfriendapplication.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.pellatra.goodfriendapplication.AppRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import stubserver.Store;

/** My friends A-Z from my page's menu; a friend opens their profile. */
@RunWith(RobolectricTestRunner.class)
public class MyFriendsTest {

	@Before
	public void setUp() throws Exception {
		// Runs before every test, in this order: reset, then start the server, then log in. Every
		// screen opened afterwards talks to that server.
		AppRun.reset();
		AppRun.startServer();
		AccountPageTest.login();
	}

	private MyFriendsActivity openFromMyPage() {
		AccountActivity page = AccountPageTest.openFromHome();
		// Menu position 1 opens the friends list. Robolectric only records the started intent, so
		// it is read from the page's shadow and built by hand. setup() takes the activity through
		// create, start and resume.
		page.menuList.performItemClick(null, 1, 1);
		Intent intent = shadowOf(page).getNextStartedActivity();
		return Robolectric.buildActivity(MyFriendsActivity.class, intent).setup().get();
	}

	@Test
	public void friendsAreListedUnderTheirInitialsAndOpenTheirProfile() throws Exception {
		MyFriendsActivity friends = openFromMyPage();
		// The list loads asynchronously, so asserting before the adapter has rows would see an
		// empty list.
		AppRun.waitFor(() -> friends.adapter.getCount() > 0);
		// A one-letter header precedes each group. The headers sit at A 0, B 3 (after A, Amy,
		// Andy), C 5, D 7 and E 9, which is the list on the next assertion.
		assertEquals(Arrays.asList("A", "Amy", "Andy", "B", "Bella", "C", "Chris", "D", "David", "E", "Emma"),
				friends.sectionTitles);
		assertEquals(Arrays.asList(0, 3, 5, 7, 9), friends.sectionPositions);
		// View type 0 is a friend row (position 4, Bella) and type 1 is a header (position 3, B).
		assertEquals(0, friends.adapter.getItemViewType(4));
		assertEquals(1, friends.adapter.getItemViewType(3));

		// Row 4 is Bella, whose intent must carry userid 33.
		friends.listView.performItemClick(null, 4, 4);
		Intent profile = shadowOf(friends).getNextStartedActivity();
		assertEquals(CheckUserInfoActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(33, profile.getIntExtra("userid", 0));
	}

	/** Two friends with one nickname each open their own profile. */
	@Test
	public void friendsSharingANicknameOpenTheirOwnProfile() throws Exception {
		// Renaming user 32 to Amy gives two rows with one nickname. Row 2 must still open user 32,
		// so each row keeps its own id instead of looking friends up by name.
		AppRun.server.store().first("users", "userid", 32).addProperty("nickname", "Amy");
		MyFriendsActivity friends = openFromMyPage();
		AppRun.waitFor(() -> friends.adapter.getCount() > 0);
		assertEquals(Arrays.asList("A", "Amy", "Amy", "B"), friends.sectionTitles.subList(0, 4));
		friends.listView.performItemClick(null, 2, 2);
		assertEquals(32, shadowOf(friends).getNextStartedActivity().getIntExtra("userid", 0));
	}

	/** A nickname starting lower case sorts after the capitals and gets a header of its own. */
	@Test
	public void aLowerCaseNicknameAfterTheCapitalsOpensItsOwnFriend() throws Exception {
		// Once user 35 is renamed to "ann", it sorts after every capital and gets a second "A"
		// header at index 9. The header positions stay 0, 3, 5, 7, 9, now A, B, C, E, A.
		AppRun.server.store().first("users", "userid", 35).addProperty("nickname", "ann");
		MyFriendsActivity friends = openFromMyPage();
		AppRun.waitFor(() -> friends.adapter.getCount() > 0);
		assertEquals(Arrays.asList("A", "Amy", "Andy", "B", "Bella", "C", "Chris", "E", "Emma", "A", "ann"),
				friends.sectionTitles);
		assertEquals(Arrays.asList(0, 3, 5, 7, 9), friends.sectionPositions);
		// Every non-header row is clicked, and the opened user's stored nickname must equal that
		// row's title. This holds even with the repeated "A" header.
		for (int row = 0; row < friends.sectionTitles.size(); row++) {
			if (friends.sectionPositions.contains(row)) {
				continue;
			}
			friends.listView.performItemClick(null, row, row);
			int userid = shadowOf(friends).getNextStartedActivity().getIntExtra("userid", 0);
			assertEquals(friends.sectionTitles.get(row),
					AppRun.server.store().first("users", "userid", userid).get("nickname").getAsString());
		}
	}

	@Test
	public void noFriendsYetShowsTheExitDialog() throws Exception {
		// Drops every friend record whose userid is 1. Store.intOf falls back to 0 when the field
		// is missing, so records without a userid stay.
		AppRun.server.store().list("friends").removeIf(f -> Store.intOf(f.get("userid"), 0) == 1);
		MyFriendsActivity friends = openFromMyPage();
		// The null check comes first because no dialog may exist yet while the request is in
		// flight.
		AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "抱歉，您还没有好友！".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the work the negative button posted, so the activity has
		// begun finishing before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(friends.isFinishing());
	}
}
