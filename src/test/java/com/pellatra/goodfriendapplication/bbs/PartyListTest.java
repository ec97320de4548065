/*
 * Robolectric tests for the community screen's party tab, with helpers that PartyCreateTest also
 * uses. login and logout change ClientField directly, without a server call. openPartyTab builds
 * the screen and returns its PartyFragment, and rowText renders one row to read a text. The tests
 * check paging (five per page until an empty page shows the footer), the local ActionInfo cache
 * that cached counts, and the login prompt when signed out.
 */
package com.pellatra.goodfriendapplication.bbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.cache.ActionInfo;
import com.pellatra.goodfriendapplication.protocol.ClientField;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The community screen's party tab; the list rows, paging and the cache. */
@RunWith(RobolectricTestRunner.class)
public class PartyListTest {

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		login(1);
	}

	/**
	 * Sets the id and a "seed-token-" token and saves them, in place of the login screen.
	 */
	static void login(int userid) {
		ClientField client = ClientField.getInstense();
		client.userid = userid;
		client.logintoken = "seed-token-" + userid;
		client.save();
	}

	/**
	 * Clears only the token; the userid stays as it was.
	 */
	static void logout() {
		ClientField.getInstense().logintoken = "";
		ClientField.getInstense().save();
	}

	/** The party tab of a freshly started community screen. */
	public static PartyFragment openPartyTab() {
		CommunityActivity activity = Robolectric.buildActivity(CommunityActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class)).setup().get();
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (f instanceof PartyFragment) {
				return (PartyFragment) f;
			}
		}
		throw new AssertionError("no party tab");
	}

	/** The text a row of the tab shows in the view with the id. */
	static String rowText(PartyFragment tab, int position, int id) {
		// A null convertView builds a fresh row, so the text reflects the adapter's data at this
		// moment.
		View row = tab.zrcListView.getAdapter().getView(position, null, tab.zrcListView);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int cached() throws Exception {
		return AppServices.getInstance().dbUtils.findAll(ActionInfo.class).size();
	}

	private static void scrollToEnd(PartyFragment tab) throws Exception {
		// Selecting the last row and settling lets the list trigger its load-more.
		tab.zrcListView.setSelection(tab.zrcListView.getCount() - 1);
		AppRun.settle(100);
	}

	@Test
	public void partyTabShowsNewestPartiesAndLoadsMoreUntilNoneAreLeft() throws Exception {
		final PartyFragment tab = openPartyTab();
		AppRun.waitFor(() -> tab.adapter.getCount() == 5);
		// the newest party (seed action 7, by user 2, nobody signed up, 40 places) comes first
		assertEquals("广场舞新曲目教学交流会", rowText(tab, 0, R.id.party_title));
		assertEquals("发起人：阿梅", rowText(tab, 0, R.id.party_nickname));
		assertEquals("已报名 0/40 人", rowText(tab, 0, R.id.party_num));
		// Each loaded page is also written to the local database, so the five rows are cached.
		assertEquals(5, cached());

		scrollToEnd(tab);
		int stored = AppRun.server.store().list("actions").size();
		// The second page brings the rest, so the list and the cache both match the store's size,
		// with the oldest party last.
		AppRun.waitFor(() -> tab.adapter.getCount() == stored);
		assertEquals("周末西山登高踏青健步走", rowText(tab, stored - 1, R.id.party_title));
		assertEquals(stored, cached());

		// the next page is empty: the "no more" footer shows
		scrollToEnd(tab);
		AppRun.waitFor(() -> tab.zrcListView.getFooterViewsCount() == 1);
		assertEquals(stored, tab.adapter.getCount());
	}

	@Test
	public void cachedPartiesShowWhenTheServerIsDown() throws Exception {
		final PartyFragment first = openPartyTab();
		AppRun.waitFor(() -> first.adapter.getCount() == 5);
		// The next tab is opened with the server stopped. It must show the five cached rows at
		// once and still show them after the failed refresh.
		AppRun.server.stop();

		PartyFragment tab = openPartyTab();
		assertEquals(5, tab.adapter.getCount());
		AppRun.settle(500);
		assertEquals(5, tab.adapter.getCount());
		assertEquals("广场舞新曲目教学交流会", rowText(tab, 0, R.id.party_title));
	}

	@Test
	public void signedOutTapsOnARowOrOnCreateAskToLogIn() throws Exception {
		final PartyFragment tab = openPartyTab();
		AppRun.waitFor(() -> tab.adapter.getCount() == 5);
		// Signs out after the list has loaded. A row tap and the create button must each open a
		// new login-required dialog, and neither may start an activity.
		PartyListTest.logout();

		tab.zrcListView.performItemClick(tab.zrcListView.getChildAt(0), 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("登录之后才能操作", shadowOf(dialog).getMessage().toString());
		dialog.dismiss();
		tab.getView().findViewById(R.id.btn_create_party).performClick();
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(dialog, second);
		assertEquals("登录之后才能操作", shadowOf(second).getMessage().toString());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
