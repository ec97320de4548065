/*
 * Covers the profile editor that my page's edit button opens, where each list row opens a dialog
 * whose positive button saves the value on the stub server. setUp logs in, sets the server's city
 * for user 1, opens the editor and waits until row 3 shows that city, so every test starts from
 * loaded rows. The field me is the server's live record, which lets waitForServer poll it for a
 * saved value.
 */
package com.pellatra.goodfriendapplication.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.user.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Edit my profile, opened from my page; each row's dialog saves its value on the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountReviseTest {

	private AccountReviseActivity revise;
	/**
	 * The stub server's record for user 1; saves made through the app change this same object.
	 */
	private JsonObject me;

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		AccountPageTest.login();
		me = AppRun.server.store().first("users", "userid", 1);
		me.addProperty("city", "上海");
		AccountActivity page = AccountPageTest.openFromHome();
		// Waits until my page has stored the fetched profile locally before the edit button is
		// tapped.
		AppRun.waitFor(() -> UserInfo.readFordb() != null);
		page.findViewById(R.id.account_edit).performClick();
		revise = Robolectric.buildActivity(AccountReviseActivity.class,
				shadowOf(page).getNextStartedActivity()).setup().get();
		// Row 3 shows the city, so seeing the value set above means the editor has loaded the
		// server's profile.
		AppRun.waitFor(() -> "上海".equals(row(3)));
	}

	/**
	 * Reads the value column of list child i; the tests use 0 for nickname, 1 for sex, 2 for
	 * birthday, 3 for city and 4 for signature.
	 */
	private String row(int i) {
		View item = revise.listView.getChildAt(i);
		return ((TextView) item.findViewById(R.id.value_tv)).getText().toString();
	}

	/** Taps row i and returns its dialog. */
	private AlertDialog edit(int i) {
		// Clears the record first so that the returned dialog is the one this tap opened.
		ShadowAlertDialog.reset();
		revise.listView.performItemClick(revise.listView.getChildAt(i), i, i);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void ok(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work that the positive button posted before the caller checks the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void waitForServer(String field, String value) throws Exception {
		// Polls the server record until the field exists and holds the value, because the save
		// reaches the server asynchronously.
		AppRun.waitFor(() -> me.has(field) && value.equals(me.get(field).getAsString()));
	}

	/** Renames me through the nickname row: saved on the server, shown and stored. */
	private void rename(String nickname) throws Exception {
		AlertDialog dialog = edit(0);
		((EditText) shadowOf(dialog).getView()).setText(nickname);
		ok(dialog);
		waitForServer("nickname", nickname);
		assertEquals(nickname, row(0));
		assertEquals(nickname, UserInfo.readFordb().getNickname());
	}

	@Test
	public void eachRowSavesItsValueOnTheServerAndShowsIt() throws Exception {
		// The seed values, before any edit.
		assertEquals("小林", row(0));
		assertEquals("男", row(1));

		rename("林小林");

		AlertDialog dialog = edit(1);
		// Choosing the dialog's item at index 1 switches sex from 男 to 女.
		shadowOf(dialog).clickOnItem(1);
		ok(dialog);
		waitForServer("sex", "女");
		assertEquals("女", row(1));

		dialog = edit(2);
		((DatePicker) shadowOf(dialog).getView()).updateDate(1990, 4, 7);
		ok(dialog);
		waitForServer("birthday", "1990年5月7日");
		assertEquals("1990年5月7日", row(2));

		// The city dialog is confirmed without any change and still saves a city that is neither
		// empty nor the one set in setUp, so the row is read first and then awaited on the server.
		ok(edit(3));
		String city = row(3);
		assertFalse(city.isEmpty() || city.equals("上海"));
		waitForServer("city", city);

		dialog = edit(4);
		((EditText) shadowOf(dialog).getView()).setText("慢慢来");
		ok(dialog);
		waitForServer("signature", "慢慢来");
		assertEquals("慢慢来", row(4));
	}

	/** With no profile stored on this device yet, a new nickname is saved and stored. */
	@Test
	public void nicknameIsSavedWithNoStoredProfile() throws Exception {
		// Deleting every stored UserInfo row leaves the nickname save no local profile to update,
		// and it must then store one for user 1.
		AppServices.getInstance().dbUtils.deleteAll(UserInfo.class);
		rename("林小林");
		assertEquals(1, UserInfo.readFordb().getUserid());
	}

	@Test
	public void emptyNicknameIsRefusedAndNothingChanges() throws Exception {
		// Confirms the nickname dialog with an empty text field.
		ok(edit(0));
		assertEquals("请输入完整再提交！", ShadowToast.getTextOfLatestToast());
		// After a fixed settle, the row, the server and the local copy must all still hold the
		// seed nickname.
		AppRun.settle(300);
		assertEquals("小林", row(0));
		assertEquals("小林", me.get("nickname").getAsString());
		assertEquals("小林", UserInfo.readFordb().getNickname());
	}
}
