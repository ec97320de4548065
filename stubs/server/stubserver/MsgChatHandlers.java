/* Stand-in for the app's server (not available), part of stubserver: the message centre's
 * Message.getMsgList/getMsgById/getSysRecommentList and the private chat's Chat.getMsgList/sendMsg,
 * answering protocol/MsgList, MsgById, SysRecommentList, ChatMsgList and ChatMsg. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Messages live in the store's "messages" (MessageHandlers' layout: {msgid, type, createdatetime,
 * userid (the owner), status 0 unread / 1 read, data}); other handlers add them with
 * {@link #addMessage} and {@link #circleReply}. Chat messages live in "chats": {chatid, sendid,
 * receiveid, senddatetime, content, msgtype (1 text, 3 voice: content {"url","second"})}.
 */
public class MsgChatHandlers {

    /** Registers both categories and makes the seed voice clip of seed_5.json. */
    public static void register(StubServer server) {
        server.registerAll("Message", new MessageApi());
        server.registerAll("Chat", new ChatApi());
        try {
            server.files().put("seed/voice1", wav(1), "audio/wav");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds an unread message of type from user fromid for user touserid; none to oneself. */
    public static JsonObject addMessage(Store store, int fromid, int touserid, int type, JsonObject data) {
        if (touserid <= 0 || touserid == fromid) {
            return null;
        }
        JsonObject m = new JsonObject();
        m.addProperty("msgid", String.valueOf(store.nextId("messages", "msgid")));
        m.addProperty("type", type);
        m.addProperty("createdatetime", Store.now());
        m.addProperty("userid", touserid);
        m.addProperty("status", 0);
        m.add("data", data);
        return store.add("messages", m);
    }

    /**
     * Type 20 (MsgById.CircleMsg): from replied to touser on post postid; voice when content is
     * the clip's url (inner type 2, else 1).
     */
    public static JsonObject circleReply(Store store, JsonObject from, int touserid, long postid, int circleid,
                                         String replyid, String content, boolean voice) {
        JsonObject to = store.first("users", "userid", touserid);
        JsonObject d = new JsonObject();
        d.addProperty("replyid", replyid);
        d.addProperty("content", content);
        d.addProperty("userid", Store.intOf(from.get("userid"), 0));
        d.addProperty("nickname", Store.stringOf(from.get("nickname"), ""));
        d.addProperty("headshot", Store.stringOf(from.get("headshot"), ""));
        d.addProperty("replyuserid", touserid);
        d.addProperty("replynickname", to == null ? "" : Store.stringOf(to.get("nickname"), ""));
        d.addProperty("replyheadshot", to == null ? "" : Store.stringOf(to.get("headshot"), ""));
        d.addProperty("postdatetime", Store.now());
        d.addProperty("type", voice ? 2 : 1);
        d.addProperty("postid", postid);
        d.addProperty("circleid", circleid);
        return addMessage(store, Store.intOf(from.get("userid"), 0), touserid, 20, d);
    }

    /** Newest first by createdatetime, then by msgid. */
    static final Comparator<JsonObject> NEWEST_FIRST = new Comparator<JsonObject>() {
        @Override
        public int compare(JsonObject a, JsonObject b) {
            int c = Store.stringOf(b.get("createdatetime"), "").compareTo(Store.stringOf(a.get("createdatetime"), ""));
            return c != 0 ? c : Long.compare(Store.intOf(b.get("msgid"), 0), Store.intOf(a.get("msgid"), 0));
        }
    };

    /** "Message.*" beside MessageHandlers' getMsgCount. */
    public static class MessageApi {

        /** MsgList.Response {list}: the signed-in user's messages, newest first, by offset and size. */
        public Reply getMsgList(Call call) {
            if (call.user() == null) {
                return Reply.relogin();
            }
            List<JsonObject> mine = call.store.where("messages", "userid", call.userid());
            Collections.sort(mine, NEWEST_FIRST);
            return Reply.page(mine, call.intArg("offset", 0), call.intArg("size", Reply.DEFAULT_PAGE_SIZE));
        }

        /** MsgById.Response: one of the user's messages, which is marked read. */
        public Reply getMsgById(Call call) {
            if (call.user() == null) {
                return Reply.relogin();
            }
            JsonObject m = call.store.first("messages", "msgid", call.str("msgid", ""));
            if (m == null || Store.intOf(m.get("userid"), -1) != call.userid()) {
                return Reply.fail("消息不存在");
            }
            m.addProperty("status", 1);
            return Reply.ok(m.deepCopy());
        }

        /**
         * SysRecommentList.Response {list}: the most read articles of the store's "articles"
         * (ten at most), ranked from 1.
         */
        public Reply getSysRecommentList(Call call) {
            List<JsonObject> articles = new ArrayList<JsonObject>(call.store.list("articles"));
            Collections.sort(articles, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    int c = Store.intOf(b.get("viewcount"), 0) - Store.intOf(a.get("viewcount"), 0);
                    return c != 0 ? c : Store.stringOf(b.get("publishdatetime"), "").compareTo(Store.stringOf(a.get("publishdatetime"), ""));
                }
            });
            JsonArray list = new JsonArray();
            for (int i = 0; i < articles.size() && i < 10; i++) {
                JsonObject a = articles.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("articleid", Store.intOf(a.get("articleid"), 0));
                o.addProperty("title", Store.stringOf(a.get("title"), ""));
                o.addProperty("resume", Store.stringOf(a.get("resume"), ""));
                o.addProperty("indexingimage", Store.stringOf(a.get("indexingimage"), ""));
                o.addProperty("publishdatetime", Store.stringOf(a.get("publishdatetime"), ""));
                o.addProperty("rank", i + 1);
                list.add(o);
            }
            if (list.size() == 0) {
                return Reply.noData("没有推荐");
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        }
    }

    /** "Chat.*". */
    public static class ChatApi {

        /** ChatMsg.Response {result}: stores a text (1) or voice (3) message to receiveid. */
        public Reply sendMsg(Call call) {
            JsonObject user = call.user();
            if (user == null) {
                return Reply.relogin();
            }
            int receiveid = call.intArg("receiveid", 0);
            int msgtype = call.intArg("msgtype", 1);
            String content = call.str("content", "");
            if (call.store.first("users", "userid", receiveid) == null || receiveid == call.userid()) {
                return Reply.fail("用户不存在");
            }
            if (content.trim().length() == 0 || (msgtype != 1 && msgtype != 3)) {
                return Reply.fail("消息为空");
            }
            JsonObject c = new JsonObject();
            c.addProperty("chatid", call.store.nextId("chats", "chatid"));
            c.addProperty("sendid", call.userid());
            c.addProperty("receiveid", receiveid);
            c.addProperty("senddatetime", Store.now());
            c.addProperty("content", content);
            c.addProperty("msgtype", msgtype);
            call.store.add("chats", c);
            JsonObject data = new JsonObject();
            data.addProperty("result", 1);
            return Reply.ok(data);
        }

        /**
         * ChatMsgList.Response {list, userdata}: the messages between the user and the peer
         * "userid", oldest first; opt 1 the last size sent at or before dt, else the first size
         * after it. userdata is the peer, also when the list is empty.
         */
        public Reply getMsgList(Call call) {
            if (call.user() == null) {
                return Reply.relogin();
            }
            int me = call.userid();
            int peerid = call.intArg("userid", 0);
            JsonObject peer = call.store.first("users", "userid", peerid);
            if (peer == null) {
                return Reply.fail("用户不存在");
            }
            String dt = call.str("dt", Store.now());
            boolean before = call.intArg("opt", 1) == 1;
            int size = call.intArg("size", Reply.DEFAULT_PAGE_SIZE);
            if (size <= 0) {
                size = Reply.DEFAULT_PAGE_SIZE;
            }
            List<JsonObject> between = new ArrayList<JsonObject>();
            for (JsonObject c : call.store.list("chats")) {
                int s = Store.intOf(c.get("sendid"), 0), r = Store.intOf(c.get("receiveid"), 0);
                int cmp = Store.stringOf(c.get("senddatetime"), "").compareTo(dt);
                if (((s == me && r == peerid) || (s == peerid && r == me)) && (before ? cmp <= 0 : cmp > 0)) {
                    between.add(c);
                }
            }
            Collections.sort(between, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    int c = Store.stringOf(a.get("senddatetime"), "").compareTo(Store.stringOf(b.get("senddatetime"), ""));
                    return c != 0 ? c : Store.intOf(a.get("chatid"), 0) - Store.intOf(b.get("chatid"), 0);
                }
            });
            int from = before ? Math.max(0, between.size() - size) : 0;
            int to = before ? between.size() : Math.min(size, between.size());
            JsonArray list = new JsonArray();
            for (JsonObject c : between.subList(from, to)) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"sendid", "receiveid", "senddatetime", "content", "msgtype"}) {
                    o.add(f, c.get(f));
                }
                list.add(o);
            }
            JsonObject userdata = new JsonObject();
            userdata.addProperty("userid", peerid);
            userdata.addProperty("nickname", Store.stringOf(peer.get("nickname"), ""));
            userdata.addProperty("headshot", Store.stringOf(peer.get("headshot"), ""));
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.add("userdata", userdata);
            return Reply.ok(data);
        }
    }

    /** A WAV clip of a 440 Hz tone, 8 kHz 16-bit mono. */
    static byte[] wav(int seconds) {
        int n = 8000 * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "RIFF");
        writeLe(out, 36 + n * 2, 4);
        writeAscii(out, "WAVEfmt ");
        writeLe(out, 16, 4);
        writeLe(out, 1, 2);
        writeLe(out, 1, 2);
        writeLe(out, 8000, 4);
        writeLe(out, 16000, 4);
        writeLe(out, 2, 2);
        writeLe(out, 16, 2);
        writeAscii(out, "data");
        writeLe(out, n * 2, 4);
        for (int i = 0; i < n; i++) {
            writeLe(out, (int) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000.0)), 2);
        }
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        for (int i = 0; i < s.length(); i++) {
            out.write(s.charAt(i));
        }
    }

    private static void writeLe(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((v >> (8 * i)) & 0xFF);
        }
    }
}
