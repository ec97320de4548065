/* Stand-in for the app's server (not available), part of stubserver: the in-memory data store,
 * seeded from stubserver/seed.json on the class path. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Named collections of JSON objects (each top-level array of the seed becomes one: "catalogs",
 * "users", "sessions", "messages", "files", ...) plus the "settings" object. Handlers read and
 * change the live lists; the server runs one handler at a time (it holds the store's lock), so
 * handlers need no locking of their own.
 */
public class Store {

    public static final String SEED_RESOURCE = "stubserver/seed.json";

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<String, List<JsonObject>>();
    private final Map<String, Long> lastIds = new HashMap<String, Long>();
    private JsonObject settings = new JsonObject();

    /**
     * Loads the seed from the class path: seed.json, then each area's seed_1.json .. seed_9.json
     * that exists, their collections appended. "${base}" in the text is replaced by the server's
     * base url (http://127.0.0.1:PORT), so seeded file urls point at this server.
     */
    public static Store fromSeed(String baseUrl) throws IOException {
        Store store = new Store();
        for (int i = 0; i < 10; i++) {
            String name = i == 0 ? SEED_RESOURCE : "stubserver/seed_" + i + ".json";
            InputStream in = Store.class.getClassLoader().getResourceAsStream(name);
            if (in == null) {
                if (i == 0) {
                    throw new IOException(SEED_RESOURCE + " is not on the class path");
                }
                continue;
            }
            try {
                store.load(new String(readAll(in), "UTF-8").replace("${base}", baseUrl));
            } finally {
                in.close();
            }
        }
        return store;
    }

    private void load(String json) {
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> list = list(e.getKey());
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    list.add(item.getAsJsonObject());
                }
            } else if ("settings".equals(e.getKey()) && e.getValue().isJsonObject()) {
                for (Map.Entry<String, JsonElement> setting : e.getValue().getAsJsonObject().entrySet()) {
                    settings.add(setting.getKey(), setting.getValue());
                }
            }
        }
    }

    /** The live list of a collection; an absent collection is created empty. */
    public synchronized List<JsonObject> list(String name) {
        List<JsonObject> list = collections.get(name);
        if (list == null) {
            list = new ArrayList<JsonObject>();
            collections.put(name, list);
        }
        return list;
    }

    /** The items whose field equals value (compared as text: 1 matches "1"). */
    public List<JsonObject> where(String name, String field, Object value) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject o : list(name)) {
            if (matches(o, field, value)) {
                found.add(o);
            }
        }
        return found;
    }

    public JsonObject first(String name, String field, Object value) {
        for (JsonObject o : list(name)) {
            if (matches(o, field, value)) {
                return o;
            }
        }
        return null;
    }

    public JsonObject add(String name, JsonObject item) {
        list(name).add(item);
        return item;
    }

    /**
     * The next id of a collection: one more than the largest idField in it, and than any id this
     * method gave before.
     */
    public synchronized long nextId(String name, String idField) {
        long max = lastIds.containsKey(name) ? lastIds.get(name) : 0;
        for (JsonObject o : list(name)) {
            JsonElement e = o.get(idField);
            if (e != null && e.isJsonPrimitive()) {
                try {
                    max = Math.max(max, Long.parseLong(e.getAsString()));
                } catch (NumberFormatException ignored) {
                    // a non-numeric id takes no part in numbering
                }
            }
        }
        lastIds.put(name, max + 1);
        return max + 1;
    }

    public JsonObject settings() {
        return settings;
    }

    /** A setting; a dotted name ("upload.bucket") reads a nested object. */
    public JsonElement setting(String name) {
        JsonElement cur = settings;
        for (String part : name.split("\\.")) {
            if (cur == null || !cur.isJsonObject()) {
                return null;
            }
            cur = cur.getAsJsonObject().get(part);
        }
        return cur;
    }

    public String setting(String name, String def) {
        return stringOf(setting(name), def);
    }

    public int setting(String name, int def) {
        return intOf(setting(name), def);
    }

    /** The app's date format (login2/CommonUtil.getCurrentTime). */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static boolean matches(JsonObject o, String field, Object value) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) {
            return value == null;
        }
        return e.isJsonPrimitive() && value != null && e.getAsString().equals(String.valueOf(value));
    }

    public static int intOf(JsonElement e, int def) {
        if (e == null || !e.isJsonPrimitive()) {
            return def;
        }
        try {
            return e.getAsInt();
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    public static String stringOf(JsonElement e, String def) {
        if (e == null || !e.isJsonPrimitive()) {
            return def;
        }
        return e.getAsString();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
