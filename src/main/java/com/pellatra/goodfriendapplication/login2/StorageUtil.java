/*
 * Thin wrappers over Environment. getStoragePath returns a path whether or not storage is mounted,
 * so callers check isStorageAvailable first.
 */
package com.pellatra.goodfriendapplication.login2;

import android.os.Environment;

import java.io.File;

/**
 * External storage: whether it can be written, and its root path.
 */
public class StorageUtil {

	public static boolean isStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** The storage root, ending in a separator. */
	public static String getStoragePath() {
		return Environment.getExternalStorageDirectory().getPath() + File.separator;
	}
}
