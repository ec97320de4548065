/*
 * Launches LauncherActivity twice against a fresh stub server. The first run goes to GuideActivity
 * and meanwhile loads the article catalogs into ArticleCategories and an upload token into
 * preferences. The second run goes to HomeActivity. The device and subscriber ids set on the
 * telephony shadow must reach the server's clients record, which shows that the launcher registers
 * the device.
 */
package com.pellatra.goodfriendapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.google.gson.JsonObject;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.pellatra.goodfriendapplication.app.ArticleCategories;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
	}

	/**
	 * Builds the launcher, settles long enough for it to start its next screen, and returns that
	 * screen's class name.
	 */
	private String launch() throws Exception {
		Robolectric.buildActivity(LauncherActivity.class).setup();
		AppRun.settle(1200);
		Intent next = shadowOf(app).getNextStartedActivity();
		return next.getComponent().getClassName();
	}

	@Test
	public void firstRunShowsGuideLaterRunsHomeWithCatalogsAndToken() throws Exception {
		// The ids are set before the first launch so that the launcher can read them.
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setDeviceId("861234567890123");
		shadowOf(phone).setSubscriberId("460001234567890");
		assertEquals(GuideActivity.class.getName(), launch());
		// The catalogs and the token arrive asynchronously, so the test waits for both.
		AppRun.waitFor(() -> ArticleCategories.getInstance().catalogs != null
				&& BasicUtils.judgeNotNull(PreferencesUtils.getString(app, "uploadToken")));

		int seeded = AppRun.server.store().list("catalogs").size();
		assertEquals(seeded, ArticleCategories.getInstance().catalogs.size());
		assertEquals(AppRun.server.store().list("catalogs").get(0).get("title").getAsString(),
				ArticleCategories.getInstance().catalogs.get(0).title);
		// The catalog list is also cached in shared preferences under hzy_cache and list.
		assertFalse(BasicUtils.getSharedPreferences(app, "hzy_cache", "list").isEmpty());
		// The token kept in preferences and the one held in memory must match.
		assertEquals(PreferencesUtils.getString(app, "uploadToken"), ArticleCategories.getInstance().uploadToken);

		// A second launch on the same device skips the guide.
		assertEquals(HomeActivity.class.getName(), launch());
		// Only the first clients record is read, so the check relies on the launcher's record
		// being the first one stored.
		JsonObject client = AppRun.server.store().list("clients").get(0);
		assertEquals("861234567890123", client.get("imei").getAsString());
		assertEquals("460001234567890", client.get("imsi").getAsString());
	}
}
