/* Stand-in for xUtils 2 (com.lidroid.xutils), not served by any registry: HTTP requests over
 * java.net.HttpURLConnection on a background thread. send() sends the RequestParams body entity
 * and headers and hands the response text to the callback; download(url, target, callback) downloads
 * into a file. The callbacks run on the main thread (onStart, then onSuccess or onFailure). */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class HttpUtils {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "xutils-http");
            t.setDaemon(true);
            return t;
        }
    });

    private int timeout = 15000;

    public HttpUtils() {
    }

    /** Sets the connect and read timeout, in milliseconds. */
    public void configTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Unlike xUtils 2, whose send returns an HttpHandler that can cancel the request, this stub
     * returns nothing, so a queued request always runs to its end. It also makes a single attempt,
     * where xUtils 2 retries failed requests.
     */
    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                         final RequestCallBack<T> callBack) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                postStart(callBack);
                HttpURLConnection conn = null;
                try {
                    conn = open(method, url, params);
                    int code = conn.getResponseCode();
                    boolean ok = code >= 200 && code < 300;
                    InputStream in = ok ? conn.getInputStream() : conn.getErrorStream();
                    String body = in == null ? "" : new String(readAll(in), charsetOf(conn.getContentType()));
                    if (ok) {
                        @SuppressWarnings("unchecked")
                        T result = (T) body;
                        postSuccess(callBack, new ResponseInfo<T>(result));
                    } else {
                        String msg = body.length() > 0 ? body : conn.getResponseMessage();
                        postFailure(callBack, new HttpException(conn.getResponseMessage()), msg);
                    }
                } catch (IOException e) {
                    postFailure(callBack, new HttpException(e), String.valueOf(e.getMessage()));
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /** Downloads url (GET) into the file target, creating its folder; onSuccess gets the file. */
    public void download(final String url, final String target, final RequestCallBack<File> callBack) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                postStart(callBack);
                File file = new File(target);
                HttpURLConnection conn = null;
                try {
                    conn = open(HttpRequest.HttpMethod.GET, url, null);
                    int code = conn.getResponseCode();
                    if (code < 200 || code >= 300) {
                        postFailure(callBack, new HttpException(conn.getResponseMessage()), conn.getResponseMessage());
                        return;
                    }
                    File dir = file.getParentFile();
                    if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        copy(in, out);
                    } finally {
                        out.close();
                        in.close();
                    }
                    postSuccess(callBack, new ResponseInfo<File>(file));
                } catch (IOException e) {
                    file.delete();
                    postFailure(callBack, new HttpException(e), String.valueOf(e.getMessage()));
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    private HttpURLConnection open(HttpRequest.HttpMethod method, String url, RequestParams params) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(timeout);
        conn.setReadTimeout(timeout);
        conn.setRequestMethod(method.name());
        conn.setUseCaches(false);
        HttpEntity entity = null;
        if (params != null) {
            for (String[] header : params.getHeaders()) {
                conn.addRequestProperty(header[0], header[1]);
            }
            entity = params.getBodyEntity();
        }
        if (entity != null && method == HttpRequest.HttpMethod.POST) {
            Header contentType = entity.getContentType();
            if (contentType != null && conn.getRequestProperty("Content-Type") == null) {
                conn.setRequestProperty("Content-Type", contentType.getValue());
            }
            conn.setDoOutput(true);
            long length = entity.getContentLength();
            if (length >= 0) {
                conn.setFixedLengthStreamingMode((int) length);
            }
            OutputStream out = conn.getOutputStream();
            try {
                entity.writeTo(out);
            } finally {
                out.close();
            }
        }
        return conn;
    }

    private static String charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.regionMatches(true, 0, "charset=", 0, 8)) {
                    return part.substring(8).replace("\"", "").trim();
                }
            }
        }
        return "UTF-8";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(in, out);
        } finally {
            in.close();
        }
        return out.toByteArray();
    }

    /** Copies in to out (BitmapUtils downloads through it too). */
    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void postStart(final RequestCallBack<?> callBack) {
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
    }

    private static <T> void postSuccess(final RequestCallBack<T> callBack, final ResponseInfo<T> info) {
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(info);
            }
        });
    }

    private static void postFailure(final RequestCallBack<?> callBack, final HttpException error, final String msg) {
        post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, msg);
            }
        });
    }
}
