/* Stand-in for the app's server (not available), part of stubserver: the party handlers of
 * "Circles.*" (getActionList, getActionById, alterAction, postAction), answering protocol/ActionList,
 * ActionDetials, JoinAction and PostAction. Parties are the store's "actions" {actionid, userid,
 * title, address, indexingimages, createdatetime, actiondatetime, actionenddatetime, fee, peoplenum,
 * introduction, type, areaid}; sign-ups are "action_members" {actionid, userid, createdatetime}. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Each public method (Call) -> Reply answers "Circles.<method name>". */
public class PartyHandlers {

    /** Sign-ups and one's own party may be cancelled within this time of their making. */
    static final long CANCEL_LIMIT_MILLIS = 60 * 60 * 1000L;

    /**
     * ActionList.Response {list: [ActionItem]}: the parties of the type (0 any; a stored party
     * without one is type 1) and area (0 any), newest first, paged by offset and size.
     */
    public Reply getActionList(Call call) {
        int type = call.intArg("type", 0);
        int areaid = call.intArg("areaid", 0);
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject a : call.store.list("actions")) {
            if ((type == 0 || Store.intOf(a.get("type"), 1) == type)
                    && (areaid == 0 || Store.intOf(a.get("areaid"), 0) == areaid)) {
                found.add(a);
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Store.stringOf(b.get("createdatetime"), "").compareTo(Store.stringOf(a.get("createdatetime"), ""));
            }
        });
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject a : found) {
            JsonObject o = summary(call.store, a);
            o.addProperty("peoplenum", Store.intOf(a.get("peoplenum"), 0));
            o.addProperty("joinnum", members(call.store, a).size());
            items.add(o);
        }
        return Reply.page(items, call.intArg("offset", 0), call.intArg("size", Reply.DEFAULT_PAGE_SIZE));
    }

    /**
     * ActionDetials.Response {action, list: [ActionMember] in order of sign-up, isjoin (1 when the
     * signed-in user has signed up)}.
     */
    public Reply getActionById(Call call) {
        JsonObject a = call.store.first("actions", "actionid", call.str("actionid", ""));
        if (a == null) {
            return Reply.fail("活动不存在");
        }
        JsonObject action = summary(call.store, a);
        action.add("fee", a.get("fee"));
        action.addProperty("peoplenum", Store.stringOf(a.get("peoplenum"), "0"));
        action.add("introduction", a.get("introduction"));
        JsonObject user = call.user();
        int isjoin = 0;
        JsonArray list = new JsonArray();
        for (JsonObject m : members(call.store, a)) {
            int userid = Store.intOf(m.get("userid"), 0);
            JsonObject u = call.store.first("users", "userid", userid);
            JsonObject o = new JsonObject();
            o.addProperty("userid", userid);
            if (u != null) {
                o.add("mobile", u.get("mobile"));
                o.add("nickname", u.get("nickname"));
                o.add("headshot", u.get("headshot"));
            }
            o.add("createdatetime", m.get("createdatetime"));
            list.add(o);
            if (user != null && userid == call.userid()) {
                isjoin = 1;
            }
        }
        JsonObject data = new JsonObject();
        data.add("action", action);
        data.add("list", list);
        data.addProperty("isjoin", isjoin);
        return Reply.ok(data);
    }

    /**
     * JoinAction {actionid, opt}: 1 signs the user up (not for one's own party, not twice, not
     * past peoplenum), 2 cancels the sign-up within the hour, 3 cancels one's own party within the
     * hour of its making (it and its sign-ups are removed). Result 10 when not signed in.
     */
    public Reply alterAction(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.relogin();
        }
        JsonObject a = call.store.first("actions", "actionid", call.str("actionid", ""));
        if (a == null) {
            return Reply.fail("活动不存在");
        }
        int userid = call.userid();
        boolean owner = Store.intOf(a.get("userid"), 0) == userid;
        List<JsonObject> members = members(call.store, a);
        JsonObject mine = null;
        for (JsonObject m : members) {
            if (Store.intOf(m.get("userid"), 0) == userid) {
                mine = m;
            }
        }
        switch (call.intArg("opt", 0)) {
            case 1:
                if (owner) {
                    return Reply.fail("不能报名自己发起的活动");
                }
                if (mine != null) {
                    return Reply.fail("您已报名");
                }
                int peoplenum = Store.intOf(a.get("peoplenum"), 0);
                if (peoplenum > 0 && members.size() >= peoplenum) {
                    return Reply.fail("报名人数已满");
                }
                JsonObject m = new JsonObject();
                m.add("actionid", a.get("actionid"));
                m.addProperty("userid", userid);
                m.addProperty("createdatetime", Store.now());
                call.store.add("action_members", m);
                return Reply.ok();
            case 2:
                if (mine == null) {
                    return Reply.fail("您未报名");
                }
                if (!withinLimit(mine)) {
                    return Reply.fail("超过时限，不能取消报名");
                }
                call.store.list("action_members").remove(mine);
                return Reply.ok();
            case 3:
                if (!owner) {
                    return Reply.fail("只能取消自己发起的活动");
                }
                if (!withinLimit(a)) {
                    return Reply.fail("超过时限，不能取消活动");
                }
                call.store.list("action_members").removeAll(members);
                call.store.list("actions").remove(a);
                return Reply.ok();
            default:
                return Reply.fail("未知操作");
        }
    }

    /**
     * PostAction: stores a new party of the signed-in user (type 1, area 0) and answers
     * {actionid}. Result 10 when not signed in.
     */
    public Reply postAction(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.relogin();
        }
        if (call.str("title", "").trim().length() == 0 || call.str("introduction", "").trim().length() == 0) {
            return Reply.fail("标题和介绍不能为空");
        }
        JsonObject a = new JsonObject();
        a.addProperty("actionid", String.valueOf(call.store.nextId("actions", "actionid")));
        a.addProperty("userid", call.userid());
        String[] fields = {"title", "address", "indexingimages", "actiondatetime", "actionenddatetime",
                "fee", "introduction"};
        for (String f : fields) {
            a.addProperty(f, call.str(f, ""));
        }
        a.addProperty("peoplenum", call.intArg("peoplenum", 0));
        a.addProperty("type", 1);
        a.addProperty("areaid", 0);
        a.addProperty("createdatetime", Store.now());
        call.store.add("actions", a);
        JsonObject data = new JsonObject();
        data.add("actionid", a.get("actionid"));
        return Reply.ok(data);
    }

    /** The fields ActionList.ActionItem and ActionDetials.AtionObject share; nickname is the owner's. */
    private static JsonObject summary(Store store, JsonObject a) {
        JsonObject o = new JsonObject();
        String[] fields = {"userid", "actionid", "title", "address", "indexingimages", "createdatetime",
                "actiondatetime"};
        for (String f : fields) {
            o.add(f, a.get(f));
        }
        JsonObject owner = store.first("users", "userid", Store.intOf(a.get("userid"), 0));
        o.add("nickname", owner != null ? owner.get("nickname") : a.get("nickname"));
        return o;
    }

    private static List<JsonObject> members(Store store, JsonObject a) {
        return store.where("action_members", "actionid", Store.stringOf(a.get("actionid"), ""));
    }

    /** Whether row's createdatetime (Store.now() format) is less than an hour ago. */
    private static boolean withinLimit(JsonObject row) {
        try {
            long made = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .parse(Store.stringOf(row.get("createdatetime"), "")).getTime();
            return System.currentTimeMillis() - made < CANCEL_LIMIT_MILLIS;
        } catch (ParseException e) {
            return false;
        }
    }
}
