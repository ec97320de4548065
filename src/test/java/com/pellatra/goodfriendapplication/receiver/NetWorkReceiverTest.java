/*
 * Checks NewsActivity's snackbar for lost connectivity. It must appear when the system announces
 * that the network is gone and when a request to the local server fails. It must be dismissed once
 * the network returns or a later request succeeds, including one whose encrypted reply decrypts.
 * The NetworkInfo that was active in setUp is kept to switch the network back on.
 */
package com.pellatra.goodfriendapplication.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.pellatra.goodfriendapplication.AppRun;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppConfig;
import com.pellatra.goodfriendapplication.news.NewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NetWorkReceiverTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ConnectivityManager connectivity =
			(ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
	/**
	 * The network that was active before any change; network(true) restores it.
	 */
	private NetworkInfo up;

	@Before
	public void setUp() throws Exception {
		AppRun.reset();
		AppRun.startServer();
		up = connectivity.getActiveNetworkInfo();
	}

	/** Switches the network and lets the system announce it, as a connectivity change does. */
	private void network(boolean on) throws Exception {
		// A null active network is what makes the app see itself offline, and the broadcast is
		// what tells the receiver to look.
		shadowOf(connectivity).setActiveNetworkInfo(on ? up : null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		AppRun.settle(400);
	}

	@Test
	public void articleListShowsBannerWithoutNetworkAndHidesItWhenBack() throws Exception {
		NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
		AppRun.settle(500);
		network(false);
		// Going offline shows the banner with its message, and coming back dismisses it.
		assertTrue(news.snackbar.isShowing());
		assertEquals("当前网络不可用，请检查你的网络设置!", news.snackbar.getText().toString());
		network(true);
		assertTrue(news.snackbar.isDismissed());

		network(false);
		// The banner's action button must open the system's wireless settings.
		news.snackbar.findViewById(com.nispok.snackbar.R.id.sb__action).performClick();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void failedAndSucceedingRequestsShowAndHideTheBanner() throws Exception {
		NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
		AppRun.settle(1500);
		AppRun.server.stop();
		AppRun.server = null;
		// A refresh while the server is stopped fails and shows the banner; the refresh after the
		// restart succeeds and dismisses it.
		news.findViewById(R.id.refresh_icon).performClick();
		AppRun.settle(1500);
		assertTrue(news.snackbar != null && news.snackbar.isShowing());
		AppRun.startServer();
		news.findViewById(R.id.refresh_icon).performClick();
		AppRun.settle(1500);
		assertTrue(news.snackbar.isDismissed());

		// with encrypted transfer, a reply that decrypts hides it as well
		int port = AppRun.server.port();
		AppRun.server.stop();
		news.findViewById(R.id.refresh_icon).performClick();
		AppRun.settle(1500);
		assertTrue(news.snackbar.isShowing());
		// encryptionEnabled is static, so the finally block turns it off to keep later tests
		// unencrypted. The server gets AppConfig.aesKey so that its replies decrypt on the client.
		AppConfig.encryptionEnabled = true;
		try {
			AppRun.server = StubServer.start(port, AppConfig.aesKey);
			news.findViewById(R.id.refresh_icon).performClick();
			AppRun.settle(1500);
			assertTrue(news.snackbar.isDismissed());
		} finally {
			AppConfig.encryptionEnabled = false;
		}
	}
}
