/* Stand-in for the app's server (not available), part of stubserver: the account area's handlers,
 * Users.getFriendList, Users.getFriendInfoById, Users.alterFriendById (protocol/FriendList,
 * FriendInfoById, AlterFriendById) and Articles.getUserComments (protocol/UserComments). Friendships
 * are the store's "friends": one {userid, friendid, createtime} per direction. A friend request is
 * a type 90 message (as MessageHandlers reads them) to the other user, "handled" once answered. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class AccountHandlers {

    /** Registers the account handlers and the deals' (DealHandlers, "Mall"). */
    public static void register(StubServer server) {
        server.registerAll("Users", new Users());
        server.registerAll("Articles", new Comments());
        server.registerAll("Mall", new DealHandlers());
    }

    /** Each public method (Call) -> Reply answers "Users.<method name>". */
    public static class Users {

        /** FriendList.Response {list:[{userid, nickname, headshot, createtime, relation}]}, paged. */
        public Reply getFriendList(Call call) {
            if (call.user() == null) {
                return Reply.relogin();
            }
            List<JsonObject> friends = new ArrayList<JsonObject>();
            for (JsonObject f : call.store.where("friends", "userid", call.userid())) {
                JsonObject u = call.store.first("users", "userid", Store.intOf(f.get("friendid"), 0));
                if (u == null) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.add("userid", u.get("userid"));
                o.addProperty("nickname", nickname(u));
                o.add("headshot", u.get("headshot"));
                o.add("createtime", f.get("createtime"));
                o.addProperty("relation", 1);
                friends.add(o);
            }
            return Reply.page(friends, call.intArg("offset", 0), call.intArg("size", 0));
        }

        /**
         * FriendInfoById.Response {relation (1 friend of the signed-in user, else 0), userinfo,
         * images (the photos of the user's circle posts)}.
         */
        public Reply getFriendInfoById(Call call) {
            int id = call.intArg("userid", 0);
            JsonObject u = call.store.first("users", "userid", id);
            if (u == null) {
                return Reply.fail("没有该用户");
            }
            JsonObject info = new JsonObject();
            info.addProperty("userid", id);
            for (String f : new String[]{"username", "headshot", "city", "birthday", "signature", "nation"}) {
                if (u.has(f)) {
                    info.add(f, u.get(f));
                }
            }
            info.addProperty("nickname", nickname(u));
            info.addProperty("sex", sexText(u.get("sex")));
            info.addProperty("ap", Store.intOf(u.get("ap"), 0));
            JsonArray images = new JsonArray();
            int posts = 0;
            for (JsonObject p : call.store.where("posts", "userid", id)) {
                posts++;
                JsonElement imgs = p.get("images");
                if (imgs != null && imgs.isJsonArray()) {
                    images.addAll(imgs.getAsJsonArray());
                }
            }
            info.addProperty("post_count", posts);
            JsonObject data = new JsonObject();
            data.addProperty("relation", call.user() != null && isFriend(call.store, call.userid(), id) ? 1 : 0);
            data.add("userinfo", info);
            data.add("images", images);
            return Reply.ok(data);
        }

        /**
         * AlterFriendById {userid, type, extra} -> Response {result}. 10 sends a request (result 1,
         * or 2 when one is already waiting), 20 accepts and 30 refuses the other user's request,
         * 22 ends the friendship.
         */
        public Reply alterFriendById(Call call) {
            JsonObject me = call.user();
            if (me == null) {
                return Reply.relogin();
            }
            int myId = call.userid();
            int other = call.intArg("userid", 0);
            if (other == myId || call.store.first("users", "userid", other) == null) {
                return Reply.fail("没有该用户");
            }
            boolean friends = isFriend(call.store, myId, other);
            int type = call.intArg("type", 0);
            if (type == 10) {
                if (friends) {
                    return Reply.fail("你们已经是好友");
                }
                if (request(call.store, myId, other) != null) {
                    return result(2);
                }
                String now = Store.now();
                JsonObject content = new JsonObject();
                content.addProperty("content", call.str("extra", ""));
                content.add("headshot", me.get("headshot"));
                content.addProperty("nickname", nickname(me));
                content.addProperty("userid", myId);
                content.addProperty("datetime", now);
                MsgChatHandlers.addMessage(call.store, myId, other, 90, content);
                return result(1);
            }
            if (type == 20 || type == 30) {
                JsonObject req = request(call.store, other, myId);
                if (req == null) {
                    return Reply.fail("没有该好友请求");
                }
                req.addProperty("status", 1);
                req.addProperty("handled", type);
                if (type == 20 && !friends) {
                    addFriend(call.store, myId, other);
                    addFriend(call.store, other, myId);
                }
                return result(1);
            }
            if (type == 22) {
                if (!friends) {
                    return Reply.fail("你们还不是好友");
                }
                for (Iterator<JsonObject> it = call.store.list("friends").iterator(); it.hasNext(); ) {
                    JsonObject f = it.next();
                    int a = Store.intOf(f.get("userid"), 0);
                    int b = Store.intOf(f.get("friendid"), 0);
                    if ((a == myId && b == other) || (a == other && b == myId)) {
                        it.remove();
                    }
                }
                return result(1);
            }
            return Reply.fail("未知的操作类型: " + type);
        }
    }

    /** Articles.getUserComments only (the other Articles.* are ArticleHandlers' and others'). */
    public static class Comments {

        /**
         * UserComments.Response {list:[{createdatetime, content, title, articleid, catalog,
         * commentid, comments, praise}]}: the signed-in user's article comments ("comments"),
         * newest first, paged.
         */
        public Reply getUserComments(Call call) {
            if (call.user() == null) {
                return Reply.relogin();
            }
            List<JsonObject> mine = new ArrayList<JsonObject>(call.store.where("comments", "userid", call.userid()));
            Collections.sort(mine, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Store.stringOf(b.get("createdatetime"), "").compareTo(Store.stringOf(a.get("createdatetime"), ""));
                }
            });
            List<JsonObject> items = new ArrayList<JsonObject>();
            for (JsonObject c : mine) {
                int articleid = Store.intOf(c.get("articleid"), 0);
                JsonObject article = call.store.first("articles", "articleid", articleid);
                JsonObject catalog = article == null ? null
                        : call.store.first("catalogs", "catalogid", Store.intOf(article.get("catalogid"), 0));
                JsonObject o = new JsonObject();
                o.add("createdatetime", c.get("createdatetime"));
                o.add("content", c.get("content"));
                o.addProperty("title", article == null ? "" : Store.stringOf(article.get("title"), ""));
                o.addProperty("articleid", articleid);
                o.addProperty("catalog", catalog == null ? "" : Store.stringOf(catalog.get("title"), ""));
                o.add("commentid", c.get("commentid"));
                o.addProperty("comments", call.store.where("comments", "articleid", articleid).size());
                o.addProperty("praise", Store.intOf(c.get("praise"), 0));
                items.add(o);
            }
            return Reply.page(items, call.intArg("offset", 0), call.intArg("size", 0));
        }
    }

    static boolean isFriend(Store store, int userid, int other) {
        for (JsonObject f : store.where("friends", "userid", userid)) {
            if (Store.intOf(f.get("friendid"), 0) == other) {
                return true;
            }
        }
        return false;
    }

    static void addFriend(Store store, int userid, int friendid) {
        JsonObject f = new JsonObject();
        f.addProperty("userid", userid);
        f.addProperty("friendid", friendid);
        f.addProperty("createtime", Store.now());
        store.add("friends", f);
    }

    /** The unanswered friend request of from to to (a type 90 message of to's), or null. */
    static JsonObject request(Store store, int from, int to) {
        for (JsonObject m : store.where("messages", "userid", to)) {
            JsonElement d = m.get("data");
            if (Store.intOf(m.get("type"), 0) == 90 && !m.has("handled") && d != null && d.isJsonObject()
                    && Store.intOf(d.getAsJsonObject().get("userid"), 0) == from) {
                return m;
            }
        }
        return null;
    }

    static String nickname(JsonObject user) {
        return Store.stringOf(user.get("nickname"), "用户" + Store.intOf(user.get("userid"), 0));
    }

    /** Sex as the app shows it: stored as text, or 1 / 2 for 男 / 女. */
    static String sexText(JsonElement sex) {
        String s = Store.stringOf(sex, "");
        return "1".equals(s) ? "男" : "2".equals(s) ? "女" : s;
    }

    static Reply result(int result) {
        JsonObject data = new JsonObject();
        data.addProperty("result", result);
        return Reply.ok(data);
    }
}
