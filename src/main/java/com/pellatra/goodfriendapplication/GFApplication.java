/*
 * Keeps the application context in a static field for code with no Activity at hand, and runs
 * AppConfig.setting at process start.
 */
package com.pellatra.goodfriendapplication;

import android.app.Application;
import android.content.Context;

import com.pellatra.goodfriendapplication.app.AppConfig;

/**
 * Keeps the application context for the singletons and callbacks, and loads the build flags
 * from the manifest meta-data before any screen runs.
 */
public class GFApplication extends Application {

	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		// This must come after the assignment above, because AppConfig.setting reads through
		// GFApplication.getContext(), which returns null until then.
		AppConfig.setting();
	}

	public static Context getContext() {
		return context;
	}
}
