/*
 * Robolectric tests for the party creation form that the party tab's create button opens. setUp
 * logs in and waits for an upload token in the preferences, because photo uploads use it. The
 * helpers chain into each other. openForm builds the form; fill taps each field to open its
 * dialog, sets its widget and confirms with ok. pickPhoto answers the image selector with a real
 * JPEG. The tests then submit, check the toast, and compare the server's "actions" store before
 * and after.
 */
package com.pellatra.goodfriendapplication.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.bbs.PartyFragment;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.bbs.PartyListTest;
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.marshalchen.common.uimodule.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

/** Creating a party from the party tab, with a photo; the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class PartyCreateTest {

	/**
	 * Eleven characters, above the length rule that the title hint states, and used again to find
	 * the stored action.
	 */
	private static final String TITLE = "周日早上公园健步走活动";
	private static final String INTRO = "早上七点在公园南门集合，沿湖健步走一小时，之后一起吃早点聊天。";

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		AppRun.logIn();
		// the upload token, fetched as the launcher does
		ApiClient.getInstance().requestUploadToken();
		AppRun.waitFor(() -> !PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "uploadToken").isEmpty());
	}

	/** The form, opened with the party tab's create button. */
	private static PartyCreatActivity openForm() {
		PartyFragment tab = PartyListTest.openPartyTab();
		tab.getView().findViewById(R.id.btn_create_party).performClick();
		// The fragment starts the form, so the intent is recorded on the application's shadow
		// rather than on an activity's.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity(PartyCreatActivity.class, intent).setup().get();
	}

	private static AlertDialog tap(PartyCreatActivity form, int id) {
		form.findViewById(id).performClick();
		// Returns the latest dialog, which is the one the tap opened if the tap opens any.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void ok(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling delivers the dialog's result to the form before the next field is touched.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Fills every field: 10 people, AA, from now to a day later. */
	private static void fill(PartyCreatActivity form, String title, String intro) {
		form.titleEdit.setText(title);
		AlertDialog people = tap(form, R.id.text_people_num);
		((EditText) people.findViewById(R.id.text_people_num_editText)).setText("10");
		ok(people);
		AlertDialog cost = tap(form, R.id.text_cost);
		((CheckBox) cost.findViewById(R.id.checkbox_AA)).setChecked(true);
		ok(cost);
		ok(tap(form, R.id.text_start_date_time));
		AlertDialog end = tap(form, R.id.text_end_date_time);
		// Calendar.add rolls over month and year ends, so the end date is always the next calendar
		// day. The start dialog above is accepted unchanged.
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		((DatePicker) end.findViewById(R.id.date_picker)).updateDate(tomorrow.get(Calendar.YEAR),
				tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
		ok(end);
		form.addressEdit.setText("朝阳公园南门");
		form.introductionEdit.setText(intro);
	}

	/** Picks a photo in the multi-image selector. */
	private static void pickPhoto(PartyCreatActivity form) throws Exception {
		form.findViewById(R.id.photo).performClick();
		// The photo tap must ask the multi-image selector for a result. That request is answered
		// below with the path under "select_result".
		Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
		File file = new File(form.getCacheDir(), "party.jpg");
		// Writes a real 64x48 JPEG so the form has a readable file to upload.
		Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		ArrayList<String> paths = new ArrayList<String>();
		paths.add(file.getPath());
		shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
	}

	private static JsonObject stored(String title) {
		return AppRun.server.store().first("actions", "title", title);
	}

	@Test
	public void createdPartyWithPhotoShowsInThePartyList() throws Exception {
		final PartyCreatActivity form = openForm();
		fill(form, TITLE, INTRO);
		assertEquals("10", form.peopleNumText.getText().toString());
		assertEquals("AA", form.costText.getText().toString());
		pickPhoto(form);
		form.findViewById(R.id.btn_submit).performClick();

		// Creation goes through an upload and a server call, so the test polls for the success
		// toast.
		AppRun.waitFor(() -> "活动创建成功".equals(ShadowToast.getTextOfLatestToast()));
		JsonObject party = stored(TITLE);
		assertNotNull(party);
		assertEquals(INTRO, party.get("introduction").getAsString());
		assertEquals(10, party.get("peoplenum").getAsInt());
		assertEquals("AA", party.get("fee").getAsString());
		assertEquals(1, party.get("userid").getAsInt());
		String image = party.get("indexingimages").getAsString();
		// The stored image url must point at the stub server, which shows the upload went through
		// it.
		assertTrue(image, image.startsWith(AppRun.server.baseUrl()));
		// Settles long enough for the form's delayed close to run.
		AppRun.settle(2100);
		assertTrue(form.isFinishing());

		final PartyFragment tab = PartyListTest.openPartyTab();
		final ListView list = (ListView) tab.getView().findViewById(R.id.listView);
		// cached rows show first; the server's list, newest first, replaces them
		AppRun.waitFor(() -> list.getAdapter().getCount() == 5 && TITLE.equals(((TextView) list.getAdapter()
				.getView(0, null, list).findViewById(R.id.party_title)).getText().toString()));
	}

	@Test
	public void noPhotoOrShortTitleOrIntroductionSendsNothing() throws Exception {
		PartyCreatActivity form = openForm();
		// This count is compared at the end to show that nothing was stored.
		int before = AppRun.server.store().list("actions").size();
		fill(form, TITLE, INTRO);
		// Without a photo, the submit stops at the image check.
		form.findViewById(R.id.btn_submit).performClick();
		assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

		pickPhoto(form);
		// fill runs again with a five-character title and a short introduction. The form clears
		// the title and shows the length rule in its hint, and the last toast reports the
		// introduction.
		fill(form, "周日健步走", "周日健步走，欢迎参加。");
		form.findViewById(R.id.btn_submit).performClick();
		assertEquals("", form.titleEdit.getText().toString());
		assertEquals("字数必须大于7", form.titleEdit.getHint().toString());
		assertEquals("活动介绍字数太少", ShadowToast.getTextOfLatestToast());
		AppRun.settle(300);
		assertEquals(before, AppRun.server.store().list("actions").size());
	}

	/** A count or an amount too large for a number is refused with its message. */
	@Test
	public void tooLargeCountOrCostIsRefused() throws Exception {
		PartyCreatActivity form = openForm();
		CharSequence people = form.peopleNumText.getText();
		AlertDialog dialog = tap(form, R.id.text_people_num);
		((EditText) dialog.findViewById(R.id.text_people_num_editText)).setText("99999999999");
		ok(dialog);
		assertEquals("请输入正确的人数", ShadowToast.getTextOfLatestToast());
		assertEquals(people.toString(), form.peopleNumText.getText().toString());

		CharSequence cost = form.costText.getText();
		dialog = tap(form, R.id.text_cost);
		((EditText) dialog.findViewById(R.id.edit_cost)).setText("99999999999");
		ok(dialog);
		assertEquals("请输入正确的费用", ShadowToast.getTextOfLatestToast());
		assertEquals(cost.toString(), form.costText.getText().toString());
	}

	@Test
	public void aRejectedPhotoUploadStoresNoParty() throws Exception {
		PartyCreatActivity form = openForm();
		String token = PreferencesUtils.getString(form, "uploadToken");
		// Replaces the first colon-delimited middle segment of the token, so the stub server
		// rejects the upload. No party is stored and the form stays open.
		PreferencesUtils.putString(form, "uploadToken", token.replaceFirst(":[^:]+:", ":forged:"));
		int before = AppRun.server.store().list("actions").size();
		fill(form, TITLE, INTRO);
		pickPhoto(form);
		form.findViewById(R.id.btn_submit).performClick();
		AppRun.waitFor(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
		AppRun.settle(300);
		assertEquals(before, AppRun.server.store().list("actions").size());
		assertFalse(form.isFinishing());
	}
}
