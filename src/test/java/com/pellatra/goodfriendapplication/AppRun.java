/*
 * Static helpers that Robolectric tests call to run the app against a stub server. startServer
 * starts a server on a remembered port and points the app at it. The login helpers seed user 1's
 * session and profile, and reset stops the server and nulls the app singletons left by an earlier
 * test. settle and waitFor advance the main looper in step with real time, so replies from HTTP
 * threads get delivered. The server and port live in static fields, so they outlive a single test.
 */
package com.pellatra.goodfriendapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.user.UserInfo;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * Test plumbing: a fresh stub server on the manifest's port, fresh app singletons per test,
 * and a main looper idled until the server's replies have arrived.
 */
public final class AppRun {

	/**
	 * Stopped by reset and by the next startServer.
	 */
	public static StubServer server;
	/** Any free port at first, then the same one, so a restarted server is where ApiClient looks. */
	private static int port;

	/**
	 * A fresh stub server with the seed data, on a free port (test runs may overlap on one
	 * machine), which the manifest's "host" meta-data is pointed at.
	 */
	public static StubServer startServer() throws Exception {
		if (server != null) {
			server.stop();
		}
		server = StubServer.start(port);
		// Remembered from the running server so every later restart binds the same port.
		port = server.port();
		Application app = RuntimeEnvironment.getApplication();
		// Only changes the application info in Robolectric's shadowed package manager, for this
		// test environment.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString("host", server.url());
		return server;
	}

	/** Logs in as the seed's user 1. */
	public static void logIn() {
		ClientField client = ClientField.getInstense();
		client.userid = 1;
		client.logintoken = "seed-token-1";
		client.save();
	}

	/** Logs in as the seed's user 1 with the profile (小林) that a login stores. */
	public static void logInWithProfile() {
		logIn();
		UserInfo me = new UserInfo();
		me.setUserid(1);
		me.setNickname("小林");
		// saveTodb replaces any profile left in the database, so the stored profile is exactly
		// this one.
		me.saveTodb();
	}

	/** Clears the singletons that hold a context or data of an earlier test. */
	public static void reset() throws Exception {
		// replies to an earlier test's requests must not reach this test's screens
		if (server != null) {
			server.stop();
			// The short sleep lets replies already in flight post their callbacks. The idle below
			// then runs them now instead of during this test.
			Thread.sleep(50);
			try {
				shadowOf(Looper.getMainLooper()).idle();
			} catch (RuntimeException stale) {
				// a callback of the earlier test, whose application is gone
			}
		}
		String[][] singletons = {
				{"com.pellatra.goodfriendapplication.app.AppServices", "instance"},
				{"com.pellatra.goodfriendapplication.app.ArticleCategories", "instance"},
				{"com.pellatra.goodfriendapplication.login2.DeviceInfo", "instance"},
				{"com.pellatra.goodfriendapplication.protocol.ClientField", "instense"},
				{"com.pellatra.goodfriendapplication.network.ApiClient", "instance"}};
		for (String[] s : singletons) {
			// Each listed static field is set to null by reflection. A wrong class or field name
			// makes the test fail with the reflection exception.
			Field field = Class.forName(s[0]).getDeclaredField(s[1]);
			field.setAccessible(true);
			field.set(null, null);
		}
	}

	/** Runs the main looper for about ms, in step with real time, letting HTTP replies come in. */
	public static void settle(long ms) throws Exception {
		// For example, settle(1500) makes 75 steps, each with 20 ms of looper time and 20 ms of
		// real sleep, so background threads get wall-clock time to deliver.
		for (long t = 0; t < ms; t += 20) {
			shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
			Thread.sleep(20);
		}
	}

	/** Runs the main looper, in step with real time, until the condition holds; fails after 5 s. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// The 5 s limit is wall-clock time. The condition is checked right after each looper step,
		// before the timeout test.
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in 5 s");
			}
			Thread.sleep(20);
		}
	}
}
