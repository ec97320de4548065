package com.pellatra.goodfriendapplication;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * Test plumbing: a fresh stub server on the manifest's port, fresh app singletons per test,
 * and a main looper idled until the server's replies have arrived.
 */
public final class AppRun {

	public static StubServer server;

	/** A fresh stub server with the seed data, on the manifest's port. */
	public static StubServer startServer() throws Exception {
		if (server != null) {
			server.stop();
		}
		server = StubServer.start(8089);
		return server;
	}

	/** Clears the singletons that hold a context or data of an earlier test. */
	public static void reset() throws Exception {
		String[][] singletons = {
				{"com.pellatra.goodfriendapplication.app.AppServices", "instance"},
				{"com.pellatra.goodfriendapplication.app.ArticleCategories", "instance"},
				{"com.pellatra.goodfriendapplication.login2.DeviceInfo", "instance"},
				{"com.pellatra.goodfriendapplication.protocol.ClientField", "instense"},
				{"com.pellatra.goodfriendapplication.network.ApiClient", "instance"}};
		for (String[] s : singletons) {
			Field field = Class.forName(s[0]).getDeclaredField(s[1]);
			field.setAccessible(true);
			field.set(null, null);
		}
	}

	/** Runs the main looper for about ms, in step with real time, letting HTTP replies come in. */
	public static void settle(long ms) throws Exception {
		for (long t = 0; t < ms; t += 20) {
			shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
			Thread.sleep(20);
		}
	}

	/** Idles the main looper until the condition holds; fails after 5 s. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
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
