/* Stand-in for the app's server (not available), part of stubserver: one request to /interface,
 * {client:{clientid,userid,logintoken,datetime,ver}, handler, data} as protocol/JsonRequest writes it. */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * What a handler gets: the handler name, the client field, the data object (an empty object when
 * the request has none), the store and the server.
 */
public class Call {

    public final String handler;
    public final JsonObject client;
    public final JsonObject data;
    public final Store store;
    public final StubServer server;

    public Call(String handler, JsonObject client, JsonObject data, Store store, StubServer server) {
        this.handler = handler;
        this.client = client == null ? new JsonObject() : client;
        this.data = data == null ? new JsonObject() : data;
        this.store = store;
        this.server = server;
    }

    /** client.userid, 0 when absent. */
    public int userid() {
        return Store.intOf(client.get("userid"), 0);
    }

    public String clientid() {
        return Store.stringOf(client.get("clientid"), "");
    }

    public String logintoken() {
        return Store.stringOf(client.get("logintoken"), "");
    }

    /**
     * The signed-in user: the "users" entry of client.userid, when a "sessions" entry pairs that
     * userid with client.logintoken. Null otherwise (the handler then answers Reply.relogin()).
     */
    public JsonObject user() {
        String token = logintoken();
        if (token.length() == 0) {
            return null;
        }
        for (JsonObject s : store.where("sessions", "logintoken", token)) {
            if (Store.intOf(s.get("userid"), -1) == userid()) {
                return store.first("users", "userid", userid());
            }
        }
        return null;
    }

    public String str(String name, String def) {
        return Store.stringOf(data.get(name), def);
    }

    public int intArg(String name, int def) {
        return Store.intOf(data.get(name), def);
    }

    public long longArg(String name, long def) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonPrimitive()) {
            return def;
        }
        try {
            return e.getAsLong();
        } catch (NumberFormatException ex) {
            return def;
        }
    }
}
