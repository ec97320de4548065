/*
 * Runs SettingActivity as it is opened from AccountActivity's setting row, with a logged-in user
 * whose profile is loaded. Each test covers one area: cache size and clearing, the font size
 * shared with NewsWebActivity, logout, about and terms, and feedback. The activity swaps fragments
 * in content_fl, and shown() returns the current one. click() idles the main looper after each
 * click, so fragment transactions and dialog handlers have run before any assertion.
 */
package com.pellatra.goodfriendapplication.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.HomeActivity;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.account.AccountActivity;
import com.pellatra.goodfriendapplication.login2.CacheUtil;
import com.pellatra.goodfriendapplication.page.NewsWebActivity;
import com.pellatra.goodfriendapplication.protocol.ClientField;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Set by openFromMyPage; each call replaces it with a new activity.
	 */
	private SettingActivity settings;

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		AppRun.logInWithProfile();
	}

	/** Opens settings the way my page does. */
	private void openFromMyPage() {
		AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
		account.findViewById(R.id.account_setting).performClick();
		// The Intent the account page started is used unchanged, so the target and extras set
		// there are part of what is tested.
		settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
	}

	private void click(int id) {
		settings.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Fragment shown() {
		return settings.getSupportFragmentManager().findFragmentById(R.id.content_fl);
	}

	@Test
	public void largerFontReachesArticlesAndClearingCacheDropsItsSize() throws Exception {
		// Writes 300 × 1024 = 307200 bytes into the cache directory, which the page must show as
		// 300.00KB.
		try (FileOutputStream out = new FileOutputStream(app.getCacheDir() + "/page.html")) {
			out.write(new byte[300 * 1024]);
		}
		openFromMyPage();
		SettingFragment page = (SettingFragment) shown();
		assertEquals("300.00KB", page.cache_tv.getText().toString());
		assertEquals("默认字体", page.font_tv.getText().toString());

		click(R.id.fontsize);
		// Dialog item 3 is shown back as the large label. A NewsWebActivity opened afterwards
		// reads it as seek bar progress 4, one more than the item index.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		assertEquals("大字体", page.font_tv.getText().toString());
		Intent article = new Intent(app, NewsWebActivity.class).putExtra("articleid", 1);
		// The article page reads the preference the settings page wrote, so no other step is
		// needed to carry the choice across.
		NewsWebActivity web = Robolectric.buildActivity(NewsWebActivity.class, article).setup().get();
		assertEquals(4, ((SeekBar) web.findViewById(R.id.seekBar)).getProgress());

		// Clearing needs the positive button. The label changes at once, and reopening settings
		// measures the emptied cache as 0K while the font choice stays.
		click(R.id.clean_cache);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("已经清除缓存", page.cache_tv.getText().toString());
		openFromMyPage();
		assertEquals("0K", ((SettingFragment) shown()).cache_tv.getText().toString());
		assertEquals("大字体", ((SettingFragment) shown()).font_tv.getText().toString());
	}

	@Test
	public void logoutClearsTheSessionAndGatesAskToLogInAgain() throws Exception {
		openFromMyPage();
		// Once confirmed, logout clears the login state, stores userid "0" in the client_field
		// preferences, starts HomeActivity and finishes settings.
		click(R.id.exit_btn);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ClientField.getInstense().isLogin());
		assertEquals("0", app.getSharedPreferences("client_field", 0).getString("userid", null));
		assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(settings.isFinishing());

		// A fresh account page sees the user as logged out. Edit shows the login dialog, whose
		// negative button opens LoginActivity.
		AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
		assertEquals("未登录", ((TextView) account.findViewById(R.id.account_nickname)).getText().toString());
		account.findViewById(R.id.account_edit).performClick();
		AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("登录提示", shadowOf(gate).getTitle().toString());
		gate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("com.pellatra.goodfriendapplication.login.LoginActivity",
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aboutShowsBuildAndVersionTermsPageAndWebsite() throws Exception {
		openFromMyPage();
		click(R.id.about);
		assertTrue(shown() instanceof AboutFragment);
		String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		// ver_tv must read "debug", a space, then the installed versionName.
		assertEquals("debug " + version, ((TextView) settings.findViewById(R.id.ver_tv)).getText().toString());

		click(R.id.about_webSite);
		Intent site = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals(Uri.parse("http://www.vendor.example/"), site.getData());

		click(R.id.about_diel);
		assertTrue(shown() instanceof DielFragment);
		WebView terms = (WebView) settings.findViewById(R.id.web_wv);
		String url = shadowOf(terms).getLastLoadedUrl();
		assertEquals("file:///android_asset/www/clientdiel.html", url);
		// Opening the part after the asset prefix proves the terms page points at a bundled,
		// non-empty asset.
		assertTrue(app.getAssets().open(url.substring("file:///android_asset/".length())).available() > 0);
		// Back pops the terms fragment and returns to AboutFragment.
		settings.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown() instanceof AboutFragment);
	}

	@Test
	public void feedbackNeedsTwentyCharactersAndIsStoredWithTheNickname() throws Exception {
		openFromMyPage();
		click(R.id.feedback);
		EditText content = (EditText) settings.findViewById(R.id.content_et);
		// An empty commit only sets the hint, and a three-character text gets a toast. Neither one
		// may reach the server's feedback list.
		click(R.id.commit_btn);
		assertEquals("内容不能为空", content.getHint().toString());
		content.setText("太短了");
		click(R.id.commit_btn);
		assertEquals("字数太少了", ShadowToast.getTextOfLatestToast());
		// Settling gives any request that was sent time to arrive before the list is checked for
		// emptiness.
		AppRun.settle(300);
		assertTrue(AppRun.server.store().list("feedback").isEmpty());

		// This text is 23 characters long, enough to pass the length check.
		String text = "文章页的字体可以再大一些，夜间看起来有点吃力。";
		content.setText(text);
		click(R.id.commit_btn);
		// The page returns to SettingFragment once the server accepts. The stored entry carries
		// the profile's nickname and userid 1 from logInWithProfile.
		AppRun.waitFor(() -> shown() instanceof SettingFragment);
		List<JsonObject> stored = AppRun.server.store().list("feedback");
		assertEquals(1, stored.size());
		assertEquals("小林", stored.get(0).get("nickname").getAsString());
		assertEquals(text, stored.get(0).get("content").getAsString());
		assertEquals(1, stored.get(0).get("userid").getAsInt());
		assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackAsksALoggedOutUserToLogIn() throws Exception {
		// After ClientField.example() and save(), no user is logged in, so feedback shows only the
		// login dialog and SettingFragment stays.
		ClientField.getInstense().example();
		ClientField.getInstense().save();
		openFromMyPage();
		click(R.id.feedback);
		assertEquals("登录提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertTrue(shown() instanceof SettingFragment);
	}
}
