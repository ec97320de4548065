/* Stand-in for the app's server (not available), part of stubserver: the community handlers
 * "Circles.*" (circles, following, posts, replies, posting), answering protocol/CircleCatalogList,
 * FocusCircle, CirclePostList, CircleReplyComments, SinglePostById, PostToCircle and
 * SendReplyCommentToCircle. Store collections:
 *   "circles"       {circleid, title, introduction, indexingimage, viewcount, focuscount, rank}
 *   "circle_focus"  {userid, circleid}
 *   "posts"         CirclePostList.PostItem {postid, circleid, circletitle, userid, nickname,
 *                   headshot, content, images, postdatetime, updatetime, location, praisecount,
 *                   praiselist}; replycount, replylist and userpraise are filled in per request
 *   "post_replies"  {replyid, postid, userid, nickname, headshot, replyuserid, replynickname,
 *                   replyheadshot, content, type (0 text, 2 voice url), postdatetime}
 * Praise of posts (Praise.praiseCommon praisetype 3) is NewsHandlers', in "praises". */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Each public method (Call) -> Reply answers "Circles.<method name>". */
public class CircleHandlers {

    /** CircleCatalogList.Response: every circle by rank, with its live post and reply counts. */
    public Reply getCircles(Call call) {
        return circleList(call, call.store.list("circles"), "没有圈子");
    }

    /** CircleCatalogList.Response: the circles the signed-in user follows; 10 when none. */
    public Reply getUserFocusCircles(Call call) {
        if (call.user() == null) {
            return Reply.relogin();
        }
        List<JsonObject> circles = new ArrayList<JsonObject>();
        for (JsonObject f : call.store.where("circle_focus", "userid", call.userid())) {
            JsonObject c = call.store.first("circles", "circleid", Store.intOf(f.get("circleid"), 0));
            if (c != null) {
                circles.add(c);
            }
        }
        return circleList(call, circles, "没有关注的圈子");
    }

    /**
     * FocusCircle.Response {result}: type 1 follows, 2 unfollows; result 1 when that changed
     * something, 0 when it was so already.
     */
    public Reply focusCircle(Call call) {
        if (call.user() == null) {
            return Reply.relogin();
        }
        int circleid = call.intArg("circleid", 0);
        JsonObject circle = call.store.first("circles", "circleid", circleid);
        if (circle == null) {
            return Reply.fail("圈子不存在");
        }
        JsonObject focus = null;
        for (JsonObject f : call.store.where("circle_focus", "userid", call.userid())) {
            if (Store.matches(f, "circleid", circleid)) {
                focus = f;
            }
        }
        int result = 0;
        int type = call.intArg("type", 1);
        if (type == 1 && focus == null) {
            focus = new JsonObject();
            focus.addProperty("userid", call.userid());
            focus.addProperty("circleid", circleid);
            call.store.add("circle_focus", focus);
            circle.addProperty("focuscount", Store.intOf(circle.get("focuscount"), 0) + 1);
            result = 1;
        } else if (type == 2 && focus != null) {
            call.store.list("circle_focus").remove(focus);
            circle.addProperty("focuscount", Math.max(0, Store.intOf(circle.get("focuscount"), 0) - 1));
            result = 1;
        }
        JsonObject data = new JsonObject();
        data.addProperty("result", result);
        return Reply.ok(data);
    }

    /**
     * CirclePostList.Response, one page (offset, size) of: a circle's posts (circleid), the hot
     * posts (getHotPosts: most liked and answered first), a user's posts (getUserPosts) or the
     * posts a user replied to (getUserJoinPosts); newest first otherwise. 10 past the end.
     */
    public Reply getCirclePostList(final Call call) {
        int circleid = call.intArg("circleid", 0);
        int userPosts = call.intArg("getUserPosts", 0);
        int joinPosts = call.intArg("getUserJoinPosts", 0);
        boolean hot = call.intArg("getHotPosts", 0) != 0;
        List<JsonObject> posts = new ArrayList<JsonObject>();
        for (JsonObject p : call.store.list("posts")) {
            if (circleid > 0 && !Store.matches(p, "circleid", circleid)
                    || userPosts > 0 && !Store.matches(p, "userid", userPosts)
                    || joinPosts > 0 && !repliedBy(call, p, joinPosts)) {
                continue;
            }
            posts.add(p);
        }
        Collections.sort(posts, newestFirst());
        if (hot) {
            Collections.sort(posts, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return heat(call, b) - heat(call, a);
                }
            });
        }
        Reply page = Reply.page(posts, call.intArg("offset", 0), call.intArg("size", Reply.DEFAULT_PAGE_SIZE));
        if (page.result == Reply.OK) {
            for (JsonElement e : page.data.getAsJsonObject().getAsJsonArray("list")) {
                fill(call, e.getAsJsonObject());
            }
        }
        return page;
    }

    /** CircleReplyComments.Response: one page of a post's replies, newest first. */
    public Reply getPostReplyByPostID(Call call) {
        List<JsonObject> replies = replies(call, call.longArg("postid", 0));
        return Reply.page(replies, call.intArg("offset", 0), call.intArg("size", Reply.DEFAULT_PAGE_SIZE));
    }

    /** SinglePostById.Response: one post with its likes and replies. */
    public Reply getSinglePostById(Call call) {
        JsonObject post = call.store.first("posts", "postid", call.longArg("postid", 0));
        if (post == null) {
            return Reply.fail("帖子不存在");
        }
        JsonObject o = post.deepCopy();
        fill(call, o);
        return Reply.ok(o);
    }

    /**
     * PostToCircle.Response {postid}: stores the signed-in user's post (content, images,
     * location) in the circle; it comes first in the circle's feed.
     */
    public Reply postToCircle(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.relogin();
        }
        JsonObject circle = call.store.first("circles", "circleid", call.intArg("circleid", 0));
        if (circle == null) {
            return Reply.fail("圈子不存在");
        }
        String content = call.str("content", "");
        JsonArray images = new JsonArray();
        JsonElement sent = call.data.get("images");
        if (sent != null && sent.isJsonArray()) {
            images = sent.getAsJsonArray().deepCopy();
        }
        if (content.trim().length() == 0 && images.size() == 0) {
            return Reply.fail("内容不能为空");
        }
        JsonObject post = new JsonObject();
        long postid = call.store.nextId("posts", "postid");
        post.addProperty("postid", postid);
        post.add("circleid", circle.get("circleid"));
        post.add("circletitle", circle.get("title"));
        post.add("userid", user.get("userid"));
        post.add("nickname", user.get("nickname"));
        post.add("headshot", user.get("headshot"));
        post.addProperty("content", content);
        post.add("images", images);
        post.addProperty("postdatetime", Store.now());
        post.addProperty("updatetime", Store.now());
        post.addProperty("location", call.str("location", ""));
        post.addProperty("praisecount", 0);
        post.add("praiselist", new JsonArray());
        call.store.add("posts", post);
        JsonObject data = new JsonObject();
        data.addProperty("postid", postid);
        return Reply.ok(data);
    }

    /**
     * SendReplyCommentToCircle.Response {result}: stores the signed-in user's reply (type 0
     * text, 2 a voice clip's url) to the post, or to the replier replyuserid.
     */
    public Reply replyToCirclePost(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.relogin();
        }
        long postid = call.longArg("postid", 0);
        JsonObject post = call.store.first("posts", "postid", postid);
        if (post == null) {
            return Reply.fail("帖子不存在");
        }
        String content = call.str("content", "");
        if (content.trim().length() == 0) {
            return Reply.fail("回复内容不能为空");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("replyid", String.valueOf(call.store.nextId("post_replies", "replyid")));
        reply.addProperty("postid", postid);
        reply.add("userid", user.get("userid"));
        reply.add("nickname", user.get("nickname"));
        reply.add("headshot", user.get("headshot"));
        int replyuserid = call.intArg("replyuserid", 0);
        JsonObject to = replyuserid == 0 ? null : call.store.first("users", "userid", replyuserid);
        reply.addProperty("replyuserid", to == null ? 0 : replyuserid);
        if (to != null) {
            reply.add("replynickname", to.get("nickname"));
            reply.add("replyheadshot", to.get("headshot"));
        }
        reply.addProperty("content", content);
        reply.addProperty("type", call.intArg("type", 0));
        reply.addProperty("postdatetime", Store.now());
        call.store.add("post_replies", reply);
        post.addProperty("updatetime", Store.now());
        // the user replied to (else the post's author) finds it among his messages
        MsgChatHandlers.circleReply(call.store, user, to != null ? replyuserid : Store.intOf(post.get("userid"), 0),
                postid, Store.intOf(post.get("circleid"), 0), Store.stringOf(reply.get("replyid"), ""),
                content, call.intArg("type", 0) == 2);
        JsonObject data = new JsonObject();
        data.addProperty("result", 1);
        return Reply.ok(data);
    }

    private static Reply circleList(Call call, List<JsonObject> circles, String none) {
        List<JsonObject> sorted = new ArrayList<JsonObject>(circles);
        Collections.sort(sorted, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Store.intOf(a.get("rank"), 0) - Store.intOf(b.get("rank"), 0);
            }
        });
        if (sorted.isEmpty()) {
            return Reply.noData(none);
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : sorted) {
            JsonObject o = c.deepCopy();
            int posts = 0;
            int replies = 0;
            for (JsonObject p : call.store.where("posts", "circleid", Store.intOf(c.get("circleid"), 0))) {
                posts++;
                replies += call.store.where("post_replies", "postid", Store.stringOf(p.get("postid"), "")).size();
            }
            o.addProperty("postcount", posts);
            o.addProperty("replycount", replies);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** A post's replies, newest first. */
    private static List<JsonObject> replies(Call call, long postid) {
        List<JsonObject> replies = new ArrayList<JsonObject>(call.store.where("post_replies", "postid", postid));
        Collections.sort(replies, newestFirst());
        return replies;
    }

    private static boolean repliedBy(Call call, JsonObject post, int userid) {
        for (JsonObject r : call.store.where("post_replies", "postid", Store.stringOf(post.get("postid"), ""))) {
            if (Store.matches(r, "userid", userid)) {
                return true;
            }
        }
        return false;
    }

    private static int heat(Call call, JsonObject post) {
        return Store.intOf(post.get("praisecount"), 0)
                + call.store.where("post_replies", "postid", Store.stringOf(post.get("postid"), "")).size();
    }

    /** By postdatetime, then by id, newest first. */
    private static Comparator<JsonObject> newestFirst() {
        return new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = Store.stringOf(b.get("postdatetime"), "").compareTo(Store.stringOf(a.get("postdatetime"), ""));
                if (c != 0) {
                    return c;
                }
                return Long.compare(id(b), id(a));
            }
        };
    }

    private static long id(JsonObject o) {
        JsonElement e = o.has("postid") && !o.has("replyid") ? o.get("postid") : o.get("replyid");
        try {
            return e == null ? 0 : Long.parseLong(e.getAsString());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** Adds replycount, replylist (CirclePostList.ReplyItem, newest first) and the caller's userpraise. */
    private static void fill(Call call, JsonObject post) {
        long postid = Long.parseLong(Store.stringOf(post.get("postid"), "0"));
        List<JsonObject> replies = replies(call, postid);
        JsonArray list = new JsonArray();
        for (JsonObject r : replies) {
            JsonObject item = new JsonObject();
            for (String f : new String[]{"replyid", "type", "userid", "replyuserid", "content", "nickname", "replynickname"}) {
                if (r.has(f)) {
                    item.add(f, r.get(f));
                }
            }
            list.add(item);
        }
        post.addProperty("replycount", replies.size());
        post.add("replylist", list);
        if (!post.has("praiselist")) {
            post.add("praiselist", new JsonArray());
        }
        post.addProperty("userpraise", NewsHandlers.Praise.find(call, 3, postid) != null ? 1 : 0);
    }
}
