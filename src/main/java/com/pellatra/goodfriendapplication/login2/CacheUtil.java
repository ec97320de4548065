/*
 * Measures and clears the app's internal and external cache directories. getTotalCacheSize sums
 * both trees with the recursive getFolderSize and turns the byte count into text with formatSize.
 * clearCache removes both trees through the recursive deleteDir. The external directory is only
 * touched while external storage reports itself mounted.
 */
package com.pellatra.goodfriendapplication.login2;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 获取缓存大小
 */
public class CacheUtil {

	/**
	 * 获取文件夹大小
	 */
	public static long getFolderSize(File file) {

		long size = 0;//设置一个长整型变量
		try {
			// listFiles gives null for a missing or non-directory file, and a null file fails the
			// call itself. The exception is caught below, so such a call returns 0.
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].isDirectory()) {
					// Each recursive call catches its own errors, so an unreadable subfolder adds
					// 0 without losing the sizes counted beside it.
					size = size + getFolderSize(fileList[i]);
				} else {
					size = size + fileList[i].length();//累加获取大小
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * 转换文件大小
	 */
	public static String formatSize(double fileS) {
		String fileSizeString;
		double kiloByte = fileS / 1024;
		if (kiloByte < 1) {
			// Every size below 1024 bytes shows as 0K.
			fileSizeString = "0K";
		} else {
			double megaByte = kiloByte / 1024;
			if (megaByte < 1) {
				// 保留小数，四舍五入
				fileSizeString = new BigDecimal(Double.toString(kiloByte))
						.setScale(2, BigDecimal.ROUND_HALF_UP)
						.toPlainString() + "KB";
			} else {
				double gigaByte = megaByte / 1024;
				if (gigaByte < 1) {
					fileSizeString = new BigDecimal(Double.toString(megaByte))
							.setScale(2, BigDecimal.ROUND_HALF_UP)
							.toPlainString() + "MB";
				} else {
					double teraBytes = gigaByte / 1024;
					if (teraBytes < 1) {
						fileSizeString = new BigDecimal(Double.toString(gigaByte))
								.setScale(2, BigDecimal.ROUND_HALF_UP)
								.toPlainString() + "GB";
					} else {
						fileSizeString = new BigDecimal(teraBytes)
								.setScale(2, BigDecimal.ROUND_HALF_UP)
								.toPlainString() + "TB";
					}
				}
			}
		}
		return fileSizeString;
	}

	/**
	 * 获取app缓存大小 ，计算所有缓存总量
	 */
	public static String getTotalCacheSize(Context context) {
		String cacheSize;
		long cachSize = getFolderSize(context.getCacheDir());
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			cachSize += getFolderSize(context.getExternalCacheDir());
		}
		cacheSize = formatSize(cachSize);
		return cacheSize;
	}

	/**
	 * 清除app缓存
	 */
	public static void clearCache(Context context) {
		// 清除data/data/com.xxx.xxx/cache下的内容
		deleteDir(context.getCacheDir());
		// 未挂载，证明没有外置储存卡，那么也就不存在 getExternalCacheDir
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			deleteDir(context.getExternalCacheDir());
		}
	}

	// 清除缓存 递归
	private static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				// Children are deleted depth first because File.delete removes a directory only
				// when it is empty. The first failure stops the walk and returns false.
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		//目录此时为空，可以删除 (an unavailable external cache dir is null)
		return dir != null && dir.delete();
	}
}
