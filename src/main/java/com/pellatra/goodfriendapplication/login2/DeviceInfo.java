/*
 * A lazily created singleton holds the application context for meta-data and phone-number lookups,
 * while the static helpers read Build fields or open settings with any context. The first caller's
 * context creates the instance, and later calls ignore their argument. getValue reads the
 * manifest's application meta-data again on every call instead of caching it.
 */
package com.pellatra.goodfriendapplication.login2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * The manifest's meta-data values and what the app sends about the device.
 */
public class DeviceInfo {

	private static DeviceInfo instance;
	private final Context context;

	private DeviceInfo(Context context) {
		// Keeping the application context stops the singleton from holding on to an activity.
		this.context = context.getApplicationContext();
	}

	public static DeviceInfo getInstance(Context context) {
		if (instance == null) {
			instance = new DeviceInfo(context);
		}
		return instance;
	}

	/**
	 * The application's meta-data value for key ("host", "buildtype", "d", "k"), or null.
	 */
	public String getValue(String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// getString also returns null when the key is absent or its value is not a string.
			return info.metaData == null ? null : info.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public String getPhoneNumber() {
		return getTelephonyInfo(context).getLine1Number();
	}

	public static TelephonyManager getTelephonyInfo(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public static String getModelType() {
		return Build.MODEL;
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * Opens the system's network settings.
	 */
	public static void openNetworkSettings(Context context) {
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		// NEW_TASK is required when context is not an activity, for example the application
		// context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
