/* Stand-in for the app's server (not available), part of stubserver: the "Message.*" handlers,
 * answering protocol/MsgCount and the other message request classes. Messages are the store's
 * "messages": {msgid, type, createdatetime, userid (the user it belongs to), status (0 unread,
 * 1 read), data}, as protocol/MsgList.Message reads them. */
package stubserver;

import com.google.gson.JsonObject;

/** Each public method (Call) -> Reply answers "Message.<method name>". */
public class MessageHandlers {

    /**
     * MsgCount.Response {count}: the signed-in user's unread messages, of the requested type
     * (MsgList.MSG_TYPE_*), or of every type when type is 0. Result 10 when not signed in.
     */
    public Reply getMsgCount(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.relogin();
        }
        int type = call.intArg("type", 0);
        int count = 0;
        for (JsonObject m : call.store.where("messages", "userid", call.userid())) {
            if (Store.intOf(m.get("status"), 0) == 0
                    && (type == 0 || Store.intOf(m.get("type"), -1) == type)) {
                count++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", count);
        return Reply.ok(data);
    }
}
