/* Stand-in for UltimateAndroid's image slider (com.marshalchen.common.uimodule.slider), not served by any
 * registry: the slides' picture loader. Downloads (http/https) or reads (file path) the picture on a small
 * thread pool, decodes it scaled down to about the screen width, keeps it in a memory cache and sets it on
 * the ImageView on the main thread, unless the view has been given another address meanwhile. */
package com.marshalchen.common.uimodule.slider.SliderTypes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class SliderImageLoader {

	private static final String TAG = "SliderImageLoader";
	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private static final LruCache<String, Bitmap> CACHE =
			new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
				@Override
				protected int sizeOf(String key, Bitmap value) {
					return value.getByteCount();
				}
			};
	/** The address each view is waiting for (main thread only). */
	private static final Map<ImageView, String> PENDING = new WeakHashMap<ImageView, String>();

	private SliderImageLoader() {
	}

	static void load(final String address, final ImageView target) {
		if (address == null || address.length() == 0) {
			PENDING.remove(target);
			return;
		}
		Bitmap cached = CACHE.get(address);
		if (cached != null) {
			PENDING.remove(target);
			target.setImageBitmap(cached);
			return;
		}
		PENDING.put(target, address);
		final int maxWidth = target.getResources().getDisplayMetrics().widthPixels;
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = decode(address, maxWidth);
				MAIN.post(new Runnable() {
					@Override
					public void run() {
						if (bitmap != null) {
							CACHE.put(address, bitmap);
						}
						if (address.equals(PENDING.get(target))) {
							PENDING.remove(target);
							if (bitmap != null) {
								target.setImageBitmap(bitmap);
							}
						}
					}
				});
			}
		});
	}

	private static Bitmap decode(String address, int maxWidth) {
		try {
			byte[] data = read(address);
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			while (maxWidth > 0 && bounds.outWidth / (options.inSampleSize * 2) >= maxWidth) {
				options.inSampleSize *= 2;
			}
			return BitmapFactory.decodeByteArray(data, 0, data.length, options);
		} catch (IOException e) {
			Log.w(TAG, "cannot load " + address + ": " + e);
			return null;
		}
	}

	private static byte[] read(String address) throws IOException {
		InputStream in;
		HttpURLConnection connection = null;
		if (address.startsWith("http://") || address.startsWith("https://")) {
			connection = (HttpURLConnection) new URL(address).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			int code = connection.getResponseCode();
			if (code / 100 != 2) {
				connection.disconnect();
				throw new IOException("HTTP " + code);
			}
			in = connection.getInputStream();
		} else {
			String path = address.startsWith("file://") ? address.substring("file://".length()) : address;
			in = new FileInputStream(new File(path));
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
