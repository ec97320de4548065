/* Stand-in for the app's server (not available): a small HTTP server on 127.0.0.1 answering the
 * protocol of the app's protocol/ and network/ classes, written from those callers.
 *   POST /interface   {client, handler:"Category.method", data} -> {"result":N,"data":...},
 *                     AES (login2/AesCipher) on both ways when started with a key;
 *   POST /            the Qiniu SDK's form upload (multipart: token, key, crc32, file);
 *   GET  /files/<key> uploaded and seed files.
 * Data lives in an in-memory Store seeded from stubserver/seed.json; handlers are registered by
 * name (see registerAll). Tests start it in-process with StubServer.start(port). */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellatra.goodfriendapplication.login2.AesCipher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class StubServer {

    /** The port of the manifest's "host" meta-data, http://127.0.0.1:8089/interface. */
    public static final int DEFAULT_PORT = 8089;

    private final HttpServer http;
    private final ExecutorService executor;
    private final String aesKey;
    private final Store store;
    private final FileStore files;
    private final Uploads uploads;
    private final Map<String, Handler> handlers = new LinkedHashMap<String, Handler>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final AtomicLong requestIds = new AtomicLong();

    /** Starts a server without encryption (the manifest's d=f). Port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        return start(port, null);
    }

    /**
     * Starts a server. With a non-null aesKey (AppConfig.aesKey, which may be "") requests are
     * decrypted and replies encrypted as the app does when AppConfig.encryptionEnabled is on.
     */
    public static StubServer start(int port, String aesKey) throws IOException {
        StubServer server = new StubServer(port, aesKey);
        server.http.start();
        server.log("listening on " + server.url() + (aesKey != null ? " (AES on)" : ""));
        return server;
    }

    private StubServer(int port, String aesKey) throws IOException {
        this.aesKey = aesKey;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = Store.fromSeed(baseUrl());
        files = new FileStore(Files.createTempDirectory("stubserver-files").toFile());
        files.addSeedImages(store);
        uploads = new Uploads(store, files);

        registerAll("Articles", new ArticleHandlers());
        registerAll("System", new SystemHandlers());
        registerAll("Message", new MessageHandlers());
        AccountHandlers.register(this);
        registerAll("Circles", new PartyHandlers());
        registerAll("Circles", new CircleHandlers());
        LoginHandlers.register(this);
        MsgChatHandlers.register(this);
        NewsHandlers.register(this);

        executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(executor);
        http.createContext("/interface", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                handleInterface(ex);
            }
        });
        http.createContext("/files/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                handleFile(ex);
            }
        });
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                handleRoot(ex);
            }
        });
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** http://127.0.0.1:PORT/interface, the value of the manifest's "host". */
    public String url() {
        return baseUrl() + "/interface";
    }

    public Store store() {
        return store;
    }

    public FileStore files() {
        return files;
    }

    public Uploads uploads() {
        return uploads;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        files.delete();
        log("stopped");
    }

    /** Adds or replaces the handler of one name ("Category.method"). */
    public void register(String name, Handler handler) {
        synchronized (handlers) {
            handlers.put(name, handler);
        }
    }

    /**
     * Registers each public method of target that takes a {@link Call} and returns a
     * {@link Reply} as "category.methodName": a method getCatalogs of the object passed with
     * "Articles" answers "Articles.getCatalogs".
     */
    public void registerAll(String category, final Object target) {
        for (final Method m : target.getClass().getMethods()) {
            if (m.getDeclaringClass() != target.getClass() || Modifier.isStatic(m.getModifiers())
                    || m.getReturnType() != Reply.class || m.getParameterTypes().length != 1
                    || m.getParameterTypes()[0] != Call.class) {
                continue;
            }
            register(category + "." + m.getName(), new Handler() {
                @Override
                public Reply handle(Call call) throws Exception {
                    try {
                        return (Reply) m.invoke(target, call);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof Exception) {
                            throw (Exception) cause;
                        }
                        throw e;
                    }
                }
            });
        }
    }

    public Map<String, Handler> handlers() {
        synchronized (handlers) {
            return Collections.unmodifiableMap(new LinkedHashMap<String, Handler>(handlers));
        }
    }

    /** The server's log (standard output); SMS codes and the like are printed here. */
    public void log(String message) {
        System.out.println("[stubserver:" + port() + "] " + message);
    }

    /**
     * Runs one request body (plain JSON) through its handler and returns the reply JSON. The
     * HTTP endpoint adds the AES layer around this.
     */
    public String dispatch(String body) {
        Reply reply;
        String name = null;
        int userid = 0;
        try {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            name = Store.stringOf(req.get("handler"), null);
            JsonElement client = req.get("client");
            JsonElement data = req.get("data");
            Call call = new Call(name,
                    client != null && client.isJsonObject() ? client.getAsJsonObject() : null,
                    data != null && data.isJsonObject() ? data.getAsJsonObject() : null,
                    store, this);
            userid = call.userid();
            Handler handler;
            synchronized (handlers) {
                handler = name == null ? null : handlers.get(name);
            }
            if (handler == null) {
                reply = Reply.fail(Reply.UNKNOWN_HANDLER, "unknown handler: " + name);
            } else {
                synchronized (store) {
                    reply = handler.handle(call);
                }
                if (reply == null) {
                    reply = Reply.ok();
                }
            }
        } catch (RuntimeException e) {
            if (name == null) {
                reply = Reply.fail("bad request: " + e.getMessage());
            } else {
                e.printStackTrace();
                reply = Reply.fail(Reply.SERVER_ERROR, "server error: " + e);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail(Reply.SERVER_ERROR, "server error: " + e);
        }
        log(name + " user=" + userid + " -> " + reply.result);
        return gson.toJson(reply.toJson());
    }

    private void handleInterface(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain; charset=UTF-8", "POST only".getBytes("UTF-8"));
                return;
            }
            String body = new String(readBody(ex), "UTF-8").trim();
            String reply;
            if (aesKey != null) {
                String plain = null;
                try {
                    plain = AesCipher.decrypt(body, aesKey);
                } catch (Exception e) {
                    log("decrypt error: " + e);
                }
                reply = plain == null
                        ? gson.toJson(Reply.fail("decrypt error").toJson())
                        : dispatch(plain);
                try {
                    reply = AesCipher.encrypt(reply, aesKey);
                } catch (Exception e) {
                    throw new IOException(e);
                }
                send(ex, 200, "text/plain; charset=UTF-8", reply.getBytes("UTF-8"));
            } else {
                reply = dispatch(body);
                send(ex, 200, "application/json; charset=UTF-8", reply.getBytes("UTF-8"));
            }
        } finally {
            ex.close();
        }
    }

    private void handleFile(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            if (!"GET".equals(method) && !"HEAD".equals(method)) {
                send(ex, 405, "text/plain; charset=UTF-8", "GET only".getBytes("UTF-8"));
                return;
            }
            String raw = ex.getRequestURI().getRawPath().substring("/files/".length());
            StringBuilder key = new StringBuilder();
            String[] parts = raw.split("/", -1);
            for (int i = 0; i < parts.length; i++) {
                if (i > 0) {
                    key.append('/');
                }
                key.append(URLDecoder.decode(parts[i].replace("+", "%2B"), "UTF-8"));
            }
            FileStore.Entry e = files.get(key.toString());
            if (e == null) {
                send(ex, 404, "text/plain; charset=UTF-8", ("no file " + key).getBytes("UTF-8"));
                return;
            }
            byte[] bytes = files.read(e);
            ex.getResponseHeaders().set("Content-Type", e.mimeType);
            ex.getResponseHeaders().set("ETag", "\"" + e.hash + "\"");
            if ("HEAD".equals(method)) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
                ex.sendResponseHeaders(200, -1);
            } else {
                ex.sendResponseHeaders(200, bytes.length);
                OutputStream out = ex.getResponseBody();
                out.write(bytes);
                out.close();
            }
        } finally {
            ex.close();
        }
    }

    private void handleRoot(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(ex.getRequestMethod()) && ("/".equals(path) || path.length() == 0)) {
                Uploads.Result r;
                try {
                    r = uploads.upload(readBody(ex), ex.getRequestHeaders().getFirst("Content-Type"), baseUrl());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    r = Uploads.Result.error(400, "bad upload: " + e);
                }
                log("upload -> " + r.status + " " + r.body);
                ex.getResponseHeaders().set("X-Reqid", "stub" + requestIds.incrementAndGet());
                send(ex, r.status, "application/json", gson.toJson(r.body).getBytes("UTF-8"));
            } else {
                send(ex, 404, "text/plain; charset=UTF-8", ("not found: " + path).getBytes("UTF-8"));
            }
        } finally {
            ex.close();
        }
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        try {
            return Store.readAll(in);
        } finally {
            in.close();
        }
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    /**
     * Starts the server on 8089 and runs until the process ends. Options: --port=N,
     * --key=K (AES on with key K, for a build whose manifest has d=t and k=K).
     */
    public static void main(String[] args) throws Exception {
        int port = DEFAULT_PORT;
        String key = null;
        for (String a : args) {
            if (a.startsWith("--port=")) {
                port = Integer.parseInt(a.substring("--port=".length()));
            } else if (a.startsWith("--key=")) {
                key = a.substring("--key=".length());
            } else {
                System.err.println("usage: StubServer [--port=N] [--key=K]");
                System.exit(2);
            }
        }
        final StubServer server = start(port, key);
        System.out.println("files in " + server.files().dir());
        final CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                server.stop();
                done.countDown();
            }
        });
        done.await();
    }
}
