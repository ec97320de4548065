/* Stand-in for xUtils 2 (com.lidroid.xutils), not served by any registry: loads images into
 * views. display(view, uri) shows the loading image, then loads the uri on a background thread
 * (http(s) addresses through a disk cache in the app's cache dir, other strings as local file
 * paths), decodes it (scaled down to the view's or the configured size unless "show original" is
 * on), keeps it in a memory cache, and hands it to the load callback on the main thread; a failed
 * load hands on the "load failed" image. A view that was given another uri in the meantime is not
 * touched. While paused, background loads wait. */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class BitmapUtils {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "xutils-bitmap");
            t.setDaemon(true);
            return t;
        }
    });

    private static final LruCache<String, Bitmap> MEMORY_CACHE =
            new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, 32L * 1024 * 1024)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getRowBytes() * value.getHeight();
                }
            };

    private static final int TIMEOUT = 15000;

    private final Context context;
    private final File diskCacheDir;
    private final BitmapDisplayConfig defaultConfig = new BitmapDisplayConfig();
    /** The uri each view was last asked to show. */
    private final Map<View, String> currentUris = Collections.synchronizedMap(new WeakHashMap<View, String>());
    private final Object pauseLock = new Object();
    private boolean paused;
    private boolean autoRotation;

    public BitmapUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.diskCacheDir = new File(this.context.getCacheDir(), "xBitmapCache");
    }

    public void configDefaultLoadingImage(int resId) {
        defaultConfig.setLoadingDrawable(context.getResources().getDrawable(resId));
    }

    /** The bitmap is shown while the next images load. */
    public void configDefaultLoadingImage(Bitmap bitmap) {
        defaultConfig.setLoadingDrawable(new BitmapDrawable(context.getResources(), bitmap));
    }

    public void configDefaultLoadFailedImage(int resId) {
        defaultConfig.setLoadFailedDrawable(context.getResources().getDrawable(resId));
    }

    public void configDefaultShowOriginal(boolean showOriginal) {
        defaultConfig.setShowOriginal(showOriginal);
    }

    /** Decoded images are turned upright by their EXIF orientation. */
    public void configDefaultAutoRotation(boolean autoRotation) {
        this.autoRotation = autoRotation;
    }

    public void configDefaultBitmapMaxSize(int maxWidth, int maxHeight) {
        defaultConfig.setMaxSize(maxWidth, maxHeight);
    }

    public <T extends View> void display(T container, String uri) {
        display(container, uri, null);
    }

    public <T extends View> void display(final T container, final String uri, DefaultBitmapLoadCallBack<T> callBack) {
        if (container == null) {
            return;
        }
        final DefaultBitmapLoadCallBack<T> cb = callBack != null ? callBack : new DefaultBitmapLoadCallBack<T>();
        final BitmapDisplayConfig config = defaultConfig.copy();
        if (uri == null || uri.length() == 0) {
            currentUris.remove(container);
            cb.onLoadFailed(container, uri, copyOf(config.getLoadFailedDrawable()));
            return;
        }
        int maxWidth = 0;
        int maxHeight = 0;
        if (!config.isShowOriginal()) {
            maxWidth = config.getMaxWidth();
            maxHeight = config.getMaxHeight();
            if (maxWidth <= 0 || maxHeight <= 0) {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                maxWidth = container.getWidth() > 0 ? container.getWidth() : metrics.widthPixels;
                maxHeight = container.getHeight() > 0 ? container.getHeight() : metrics.heightPixels;
            }
        }
        final String key = uri + "#" + maxWidth + "x" + maxHeight;
        currentUris.put(container, key);
        Bitmap cached = MEMORY_CACHE.get(key);
        if (cached != null) {
            cb.onLoadCompleted(container, uri, cached, config, BitmapLoadFrom.MEMORY_CACHE);
            return;
        }
        Drawable loading = copyOf(config.getLoadingDrawable());
        if (loading != null) {
            if (container instanceof ImageView) {
                ((ImageView) container).setImageDrawable(loading);
            } else {
                container.setBackgroundDrawable(loading);
            }
        }
        final int width = maxWidth;
        final int height = maxHeight;
        // Only onLoadCompleted or onLoadFailed ever reaches the callback in this stub, unlike the
        // library, whose callback also gets onPreLoad and onLoadStarted before the load and
        // onLoading with the download progress.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                waitWhilePaused();
                if (!key.equals(currentUris.get(container))) {
                    return;
                }
                BitmapLoadFrom[] from = new BitmapLoadFrom[1];
                Bitmap bitmap = null;
                try {
                    bitmap = load(uri, width, height, from);
                } catch (IOException e) {
                    bitmap = null;
                }
                if (bitmap != null) {
                    MEMORY_CACHE.put(key, bitmap);
                }
                final Bitmap result = bitmap;
                final BitmapLoadFrom loadFrom = from[0];
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!key.equals(currentUris.get(container))) {
                            return;
                        }
                        currentUris.remove(container);
                        if (result != null) {
                            cb.onLoadCompleted(container, uri, result, config, loadFrom);
                        } else {
                            cb.onLoadFailed(container, uri, copyOf(config.getLoadFailedDrawable()));
                        }
                    }
                });
            }
        });
    }

    /** The cached file of an http(s) uri, or the file of a local
     * path; null when there is no such file. */
    public File getBitmapFileFromDiskCache(String uri) {
        if (uri == null) {
            return null;
        }
        File file = isHttp(uri) ? cacheFile(uri) : localFile(uri);
        return file.isFile() ? file : null;
    }

    /** Loads can be paused. */
    public boolean supportPause() {
        return true;
    }

    /** Paused loads can be resumed. */
    public boolean supportResume() {
        return true;
    }

    /** Background loads wait until resumed. */
    public void pause() {
        synchronized (pauseLock) {
            paused = true;
        }
    }

    /** Waiting loads go on. */
    public void resume() {
        synchronized (pauseLock) {
            paused = false;
            pauseLock.notifyAll();
        }
    }

    public boolean isPaused() {
        synchronized (pauseLock) {
            return paused;
        }
    }

    // ---- internals ----

    private void waitWhilePaused() {
        synchronized (pauseLock) {
            while (paused) {
                try {
                    pauseLock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    private Drawable copyOf(Drawable drawable) {
        if (drawable == null || drawable.getConstantState() == null) {
            return drawable;
        }
        return drawable.getConstantState().newDrawable(context.getResources());
    }

    private static boolean isHttp(String uri) {
        return uri.startsWith("http://") || uri.startsWith("https://");
    }

    private static File localFile(String uri) {
        if (uri.startsWith("file://")) {
            return new File(Uri.parse(uri).getPath());
        }
        return new File(uri);
    }

    private File cacheFile(String uri) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(uri.getBytes("UTF-8"));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b & 0xff));
            }
            return new File(diskCacheDir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Bitmap load(String uri, int maxWidth, int maxHeight, BitmapLoadFrom[] from) throws IOException {
        File file;
        if (isHttp(uri)) {
            file = cacheFile(uri);
            if (file.isFile()) {
                from[0] = BitmapLoadFrom.DISK_CACHE;
            } else {
                download(uri, file);
                from[0] = BitmapLoadFrom.URI;
            }
        } else {
            file = localFile(uri);
            from[0] = BitmapLoadFrom.URI;
        }
        if (!file.isFile()) {
            return null;
        }
        Bitmap bitmap = decode(file, maxWidth, maxHeight);
        return autoRotation && bitmap != null ? rotate(bitmap, file) : bitmap;
    }

    /** The bitmap turned by the rotation that the file's EXIF orientation gives. */
    private static Bitmap rotate(Bitmap bitmap, File file) throws IOException {
        int orientation = new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static void download(String uri, File target) throws IOException {
        File dir = target.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        File temp = new File(dir, target.getName() + ".tmp" + Thread.currentThread().getId());
        try {
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + uri);
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                HttpUtils.copy(in, out);
            } finally {
                out.close();
                in.close();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
        } finally {
            temp.delete();
            conn.disconnect();
        }
    }

    private static Bitmap decode(File file, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (maxWidth > 0 && maxHeight > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            int sampleSize = 1;
            while (options.outWidth / (sampleSize * 2) >= maxWidth || options.outHeight / (sampleSize * 2) >= maxHeight) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
        }
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
