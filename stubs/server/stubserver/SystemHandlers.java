/* Stand-in for the app's server (not available), part of stubserver: the "System.*" handlers,
 * answering protocol/InitNetWork and protocol/QNUptoken. */
package stubserver;

import com.google.gson.JsonObject;

/** Each public method (Call) -> Reply answers "System.<method name>". */
public class SystemHandlers {

    /**
     * InitNetWork: registers the device in "clients" (one entry per clientid, updated on each
     * start) and answers InitNetWork.Response {back_host, server_status} from the settings.
     */
    public Reply initClient(Call call) {
        String clientid = call.str("clientid", call.clientid());
        if (clientid.length() == 0) {
            return Reply.fail("clientid missing");
        }
        JsonObject c = call.store.first("clients", "clientid", clientid);
        if (c == null) {
            c = call.store.add("clients", new JsonObject());
            c.addProperty("clientid", clientid);
            c.addProperty("registered", Store.now());
        }
        String[] fields = {"imei", "imsi", "channelid", "latitude", "longitude", "model_type", "os"};
        for (String f : fields) {
            if (call.data.has(f)) {
                c.add(f, call.data.get(f));
            }
        }
        c.addProperty("userid", call.userid());
        c.addProperty("ver", Store.stringOf(call.client.get("ver"), ""));
        c.addProperty("lastseen", Store.now());
        c.addProperty("starts", Store.intOf(c.get("starts"), 0) + 1);

        JsonObject data = new JsonObject();
        data.addProperty("back_host", call.store.setting("back_host", call.server.url()));
        data.addProperty("server_status", call.store.setting("server_status", 1));
        return Reply.ok(data);
    }

    /**
     * QNUptoken.Response {uptoken, timestamp}: a new upload token, signed by this server and
     * checked by its upload endpoint, and the time it was issued (seconds).
     */
    public Reply getQNUptoken(Call call) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject data = new JsonObject();
        data.addProperty("uptoken", call.server.uploads().issueToken(call.userid(), now));
        data.addProperty("timestamp", now);
        return Reply.ok(data);
    }
}
