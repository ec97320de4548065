/* Stand-in for the app's server (not available), part of stubserver: sign-in by SMS code or by a
 * third-party identity, the user's profile, the home backgrounds and feedback, answering
 * protocol/Validate, MobileLogin, ThirdPartyLogin, GetUserInfo, UpdateUserInfo (Users.*) and
 * GetBackground, FeedBackInfo (System.*). Store: "smscodes" {mobile, code, created},
 * "identities" {type, openid, userid}, "backgrounds" {title, url[, type]}, "feedback"; a sign-in
 * adds a "sessions" entry {userid, logintoken}, which Call.user() checks. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.UUID;

public class LoginHandlers {

    /** Registers both parts (one line in StubServer). */
    public static void register(StubServer server) {
        server.registerAll("Users", new Users());
        server.registerAll("System", new Settings());
    }

    /** Third-party platform names by ThirdPartyLogin.type (1 WeChat, 2 QQ, 3 Weibo). */
    static final String[] PLATFORMS = {"", "微信", "QQ", "微博"};
    /** The profile fields of GetUserInfo.Response besides userid. */
    static final String[] PROFILE = {"nickname", "signature", "sex", "birthday", "nation", "city", "headshot"};
    /** The fields UpdateUserInfo may change. */
    static final String[] EDITABLE = {"username", "password", "headshot", "sex", "birthday", "nickname",
            "nation", "city", "email", "signature"};

    private static final SecureRandom RANDOM = new SecureRandom();

    /** A new "users" entry with the next userid. */
    static JsonObject newUser(Call call) {
        JsonObject u = new JsonObject();
        u.addProperty("userid", call.store.nextId("users", "userid"));
        u.addProperty("registered", Store.now());
        return call.store.add("users", u);
    }

    /** Opens a session for the user and returns its token. */
    static String openSession(Call call, int userid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject s = new JsonObject();
        s.addProperty("userid", userid);
        s.addProperty("logintoken", token);
        s.addProperty("created", Store.now());
        call.store.add("sessions", s);
        return token;
    }

    static JsonObject result(int result) {
        JsonObject data = new JsonObject();
        data.addProperty("result", result);
        return data;
    }

    /** Each public method (Call) -> Reply answers "Users.<method name>". */
    public static class Users {

        /**
         * Validate: issues a 6-digit code for an 11-digit mobile (replacing an earlier one) and
         * prints it to the server's log in place of the SMS. Validate.Response {result 1}.
         */
        public Reply getMsgCode(Call call) {
            String mobile = call.str("mobile", "");
            if (!mobile.matches("\\d{11}")) {
                return Reply.fail("手机号码不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            call.store.list("smscodes").removeAll(call.store.where("smscodes", "mobile", mobile));
            JsonObject c = new JsonObject();
            c.addProperty("mobile", mobile);
            c.addProperty("code", code);
            c.addProperty("created", Store.now());
            call.store.add("smscodes", c);
            call.server.log("SMS code for " + mobile + ": " + code);
            return Reply.ok(result(1));
        }

        /**
         * MobileLogin: checks the code (used once), creates the user on the first sign-in of the
         * mobile (newuser 1) and opens a session. MobileLogin.Response {userid, logintoken,
         * result, newuser}; result 0 for a wrong code.
         */
        public Reply checkRegMsgCode(Call call) {
            String mobile = call.str("mobile", "");
            JsonObject sent = call.store.first("smscodes", "mobile", mobile);
            if (sent == null || !Store.stringOf(sent.get("code"), "").equals(call.str("code", ""))) {
                return Reply.ok(result(0));
            }
            call.store.list("smscodes").remove(sent);
            JsonObject user = call.store.first("users", "mobile", mobile);
            int newuser = 0;
            if (user == null) {
                user = newUser(call);
                user.addProperty("mobile", mobile);
                newuser = 1;
            }
            return loggedIn(call, user, newuser);
        }

        /** The reply of a login: the user's id, a new session's token and whether the user is new. */
        private Reply loggedIn(Call call, JsonObject user, int newuser) {
            int userid = Store.intOf(user.get("userid"), 0);
            JsonObject data = result(1);
            data.addProperty("userid", userid);
            data.addProperty("logintoken", openSession(call, userid));
            data.addProperty("newuser", newuser);
            return Reply.ok(data);
        }

        /**
         * ThirdPartyLogin: finds the user of the platform identity (type, openid) or creates one
         * named after the platform (newuser 1), and opens a session. ThirdPartyLogin.Response
         * {result, logintoken, userid, newuser}; result 0 without a known type or an openid.
         */
        public Reply loginByThirdParty(Call call) {
            int type = call.intArg("type", 0);
            String openid = call.str("openid", "");
            if (type < 1 || type >= PLATFORMS.length || openid.length() == 0) {
                return Reply.ok(result(0));
            }
            JsonObject user = null;
            for (JsonObject id : call.store.where("identities", "openid", openid)) {
                if (Store.intOf(id.get("type"), 0) == type) {
                    user = call.store.first("users", "userid", Store.intOf(id.get("userid"), 0));
                }
            }
            int newuser = 0;
            if (user == null) {
                user = newUser(call);
                user.addProperty("nickname", PLATFORMS[type] + "用户" + user.get("userid").getAsString());
                JsonObject id = new JsonObject();
                id.addProperty("type", type);
                id.addProperty("openid", openid);
                id.add("userid", user.get("userid"));
                call.store.add("identities", id);
                newuser = 1;
            }
            return loggedIn(call, user, newuser);
        }

        /**
         * GetUserInfo: the signed-in user's profile, GetUserInfo.Response: userid and the fields
         * named in "field" (every profile field when it is empty). Result 10 when not signed in.
         */
        public Reply getUserInfo(Call call) {
            JsonObject user = call.user();
            if (user == null) {
                return Reply.relogin();
            }
            JsonObject data = new JsonObject();
            data.add("userid", user.get("userid"));
            JsonElement field = call.data.get("field");
            boolean all = field == null || !field.isJsonArray() || field.getAsJsonArray().size() == 0;
            for (String f : PROFILE) {
                if (user.has(f) && (all || field.getAsJsonArray().contains(new JsonPrimitive(f)))) {
                    // sex as the app shows and sends it (the seed has 1 / 2)
                    data.add(f, "sex".equals(f) ? new JsonPrimitive(AccountHandlers.sexText(user.get(f))) : user.get(f));
                }
            }
            return Reply.ok(data);
        }

        /**
         * UpdateUserInfo: stores each field sent on the signed-in user. UpdateUserInfo.Response
         * {result 1}; result 10 when not signed in.
         */
        public Reply setUserInfo(Call call) {
            JsonObject user = call.user();
            if (user == null) {
                return Reply.relogin();
            }
            for (String f : EDITABLE) {
                JsonElement v = call.data.get(f);
                if (v != null && !v.isJsonNull()) {
                    user.add(f, v.deepCopy());
                }
            }
            return Reply.ok(result(1));
        }
    }

    /** Each public method (Call) -> Reply answers "System.<method name>". */
    public static class Settings {

        /**
         * GetBackground: GetBackground.Response {backgrounds:[{url, title}]}, those of the
         * requested type (all when type is 0 or a background has none). Result 10 when none.
         */
        public Reply getBackgrounds(Call call) {
            int type = call.intArg("type", 0);
            JsonArray list = new JsonArray();
            for (JsonObject b : call.store.list("backgrounds")) {
                int t = Store.intOf(b.get("type"), 0);
                if (type == 0 || t == 0 || t == type) {
                    JsonObject o = new JsonObject();
                    o.add("url", b.get("url"));
                    o.add("title", b.get("title"));
                    list.add(o);
                }
            }
            if (list.size() == 0) {
                return Reply.noData("没有背景");
            }
            JsonObject data = new JsonObject();
            data.add("backgrounds", list);
            return Reply.ok(data);
        }

        /**
         * FeedBackInfo: stores {feedbackid, userid, nickname, content, createdatetime} in
         * "feedback". FeedBackInfo.Response {result "1"}, "0" for empty content.
         */
        public Reply userFeedback(Call call) {
            String content = call.str("content", "");
            JsonObject data = new JsonObject();
            if (content.trim().length() == 0) {
                data.addProperty("result", "0");
                return Reply.ok(data);
            }
            JsonObject f = new JsonObject();
            f.addProperty("feedbackid", call.store.nextId("feedback", "feedbackid"));
            f.addProperty("userid", call.user() != null ? call.userid() : 0);
            f.addProperty("nickname", call.str("nickname", ""));
            f.addProperty("content", content);
            f.addProperty("createdatetime", Store.now());
            call.store.add("feedback", f);
            call.server.log("feedback from " + call.str("nickname", "") + ": " + content);
            data.addProperty("result", "1");
            return Reply.ok(data);
        }
    }
}
