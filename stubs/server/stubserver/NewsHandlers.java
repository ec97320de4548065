/* Stand-in for the app's server (not available), part of stubserver: the news handlers,
 * "Articles.*" (article lists, one article, its comments and their replies, posting both) and
 * "Praise.*" (like / dislike an article or a circle post, like an article comment), answering
 * protocol/ArticleList, ArticleInfo, ArticleComments, SendComment, ReplyComments,
 * SendReplyComment, PraiseCommon and PraiseArticleComment. Store collections:
 *   "articles"  {articleid, catalogid, top (1 = banner), title, resume, content, indexingimage,
 *                viewcount, publishdatetime, author, originfrom, cornermark, cornertype,
 *                praise, bad, comments}
 *   "comments"  {commentid, articleid, userid, nickname, headshot, content, createdatetime,
 *                replys, praise}  (ArticleComments.CommentItem)
 *   "comment_replies" {replyid, commentid, articleid, title, userid, nickname, headshot, content,
 *                createdatetime, replyuserid, replynickname}  (ReplyComments.ReplyItem)
 *   "praises"   {praisetype (1 article, 3 post, "comment"), id, type (1 like, 2 dislike), who}:
 *                one per user (or per device when signed out) and item. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Each public method (Call) -> Reply answers "Articles.<method name>". */
public class NewsHandlers {

    /** Registers these as "Articles.*" and {@link Praise} as "Praise.*". */
    public static void register(StubServer server) {
        server.registerAll("Articles", new NewsHandlers());
        server.registerAll("Praise", new Praise());
    }

    /** Newest first by the given date field. */
    static void newestFirst(List<JsonObject> items, final String dateField) {
        Collections.sort(items, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Store.stringOf(b.get(dateField), "").compareTo(Store.stringOf(a.get(dateField), ""));
            }
        });
    }

    /** The article fields of a list row (ArticleList.ArticleItem). */
    static JsonObject listItem(JsonObject a) {
        JsonObject o = new JsonObject();
        String[] fields = {"articleid", "title", "resume", "indexingimage", "viewcount", "publishdatetime",
                "author", "originfrom", "cornermark", "cornertype"};
        for (String f : fields) {
            if (a.has(f)) {
                o.add(f, a.get(f));
            }
        }
        return o;
    }

    /**
     * ArticleList.Response {top, list}: a catalog's articles newest first, paged by offset and
     * size; the banner ones (top 1) apart, in "top" when the request asks for them. Result 10 when
     * the page is empty.
     */
    public Reply getArticleList(Call call) {
        int catalogid = call.intArg("catalogid", 0);
        List<JsonObject> top = new ArrayList<JsonObject>();
        List<JsonObject> rest = new ArrayList<JsonObject>();
        for (JsonObject a : call.store.where("articles", "catalogid", catalogid)) {
            (Store.intOf(a.get("top"), 0) == 1 ? top : rest).add(a);
        }
        newestFirst(top, "publishdatetime");
        newestFirst(rest, "publishdatetime");
        int offset = Math.max(0, call.intArg("offset", 0));
        int size = call.intArg("size", Reply.DEFAULT_PAGE_SIZE);
        if (size <= 0) {
            size = Reply.DEFAULT_PAGE_SIZE;
        }
        JsonArray list = new JsonArray();
        for (int i = offset; i < rest.size() && i < offset + size; i++) {
            list.add(listItem(rest.get(i)));
        }
        boolean withTop = "top".equals(call.str("top", "")) && !top.isEmpty();
        if (list.size() == 0 && !withTop) {
            return Reply.noData("没有更多文章");
        }
        JsonObject data = new JsonObject();
        if (withTop) {
            JsonArray t = new JsonArray();
            for (JsonObject a : top) {
                t.add(listItem(a));
            }
            data.add("top", t);
        }
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * ArticleInfo.Response: the article with its content, praise / bad / comment counts and
     * praise_bad, the caller's own vote (1 like, 2 dislike, 0 none). Each read counts a view.
     */
    public Reply getArticleByID(Call call) {
        int articleid = call.intArg("articleid", 0);
        JsonObject a = call.store.first("articles", "articleid", articleid);
        if (a == null) {
            return Reply.fail("文章不存在");
        }
        a.addProperty("viewcount", Store.intOf(a.get("viewcount"), 0) + 1);
        JsonObject o = listItem(a);
        o.add("content", a.get("content"));
        o.addProperty("praise", Store.intOf(a.get("praise"), 0));
        o.addProperty("bad", Store.intOf(a.get("bad"), 0));
        o.addProperty("comments", Store.intOf(a.get("comments"), 0));
        JsonObject vote = Praise.find(call, 1, articleid);
        o.addProperty("praise_bad", vote == null ? 0 : Store.intOf(vote.get("type"), 0));
        return Reply.ok(o);
    }

    /** ArticleComments.Response {list}: an article's comments newest first, paged. */
    public Reply getCommentsByArticleID(Call call) {
        List<JsonObject> comments = call.store.where("comments", "articleid", call.intArg("articleid", 0));
        newestFirst(comments, "createdatetime");
        return Reply.page(comments, call.intArg("offset", 0), call.intArg("size", Reply.DEFAULT_PAGE_SIZE));
    }

    /**
     * SendComment.Response {result}: stores the signed-in user's comment and raises the
     * article's comment count. Result 10 when not signed in.
     */
    public Reply postArticleComment(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.relogin();
        }
        String content = call.str("content", "").trim();
        if (content.length() == 0) {
            return Reply.fail("评论内容不能为空");
        }
        int articleid = call.intArg("articleid", 0);
        JsonObject article = call.store.first("articles", "articleid", articleid);
        if (article == null) {
            return Reply.fail("文章不存在");
        }
        JsonObject c = new JsonObject();
        c.addProperty("commentid", call.store.nextId("comments", "commentid"));
        c.addProperty("articleid", articleid);
        c.add("userid", user.get("userid"));
        c.add("nickname", user.get("nickname"));
        c.add("headshot", user.get("headshot"));
        c.addProperty("content", content);
        c.addProperty("createdatetime", Store.now());
        c.addProperty("replys", 0);
        c.addProperty("praise", 0);
        call.store.add("comments", c);
        article.addProperty("comments", Store.intOf(article.get("comments"), 0) + 1);
        return result(1);
    }

    /**
     * ReplyComments.Response {head, list}: the comment and its replies newest first, paged.
     * Result 10 when the page is empty ("没有回帖").
     */
    public Reply getReplyByCommentID(Call call) {
        int commentid = call.intArg("commentid", 0);
        JsonObject comment = call.store.first("comments", "commentid", commentid);
        if (comment == null) {
            return Reply.fail("评论不存在");
        }
        List<JsonObject> replies = call.store.where("comment_replies", "commentid", commentid);
        newestFirst(replies, "createdatetime");
        Reply page = Reply.page(replies, call.intArg("offset", 0), call.intArg("size", Reply.DEFAULT_PAGE_SIZE));
        if (page.result == Reply.OK) {
            page.data.getAsJsonObject().add("head", comment.deepCopy());
        }
        return page;
    }

    /**
     * SendReplyComment.Response {result}: stores the signed-in user's reply under the comment,
     * raises its reply count and leaves the user replied to (replyuserid, else the comment's
     * author) a message (type 11, MsgList.ArticleMsg; post_* is the replier). Result 10 when not
     * signed in.
     */
    public Reply postArticleCommentReply(Call call) {
        JsonObject user = call.user();
        if (user == null) {
            return Reply.relogin();
        }
        String content = call.str("content", "").trim();
        if (content.length() == 0) {
            return Reply.fail("回复内容不能为空");
        }
        JsonObject comment = call.store.first("comments", "commentid", call.intArg("commentid", 0));
        if (comment == null) {
            return Reply.fail("评论不存在");
        }
        JsonObject article = call.store.first("articles", "articleid", Store.intOf(comment.get("articleid"), 0));
        int replyuserid = call.intArg("replyuserid", 0);
        if (replyuserid <= 0) {
            replyuserid = Store.intOf(comment.get("userid"), 0);
        }
        JsonObject replyUser = call.store.first("users", "userid", replyuserid);
        String now = Store.now();
        JsonObject r = new JsonObject();
        r.addProperty("replyid", call.store.nextId("comment_replies", "replyid"));
        r.add("commentid", comment.get("commentid"));
        r.add("articleid", comment.get("articleid"));
        r.add("title", article == null ? null : article.get("title"));
        r.add("userid", user.get("userid"));
        r.add("nickname", user.get("nickname"));
        r.add("headshot", user.get("headshot"));
        r.addProperty("content", content);
        r.addProperty("createdatetime", now);
        r.addProperty("replyuserid", replyuserid);
        r.add("replynickname", replyUser == null ? null : replyUser.get("nickname"));
        call.store.add("comment_replies", r);
        comment.addProperty("replys", Store.intOf(comment.get("replys"), 0) + 1);

        if (replyUser != null && replyuserid != call.userid()) {
            JsonObject d = new JsonObject();
            d.addProperty("type", 1);
            d.addProperty("content", content);
            d.add("post_userid", user.get("userid"));
            d.add("post_nickname", user.get("nickname"));
            d.add("post_headshot", user.get("headshot"));
            d.addProperty("postdatetime", now);
            d.addProperty("reply_userid", replyuserid);
            d.add("reply_nickname", replyUser.get("nickname"));
            d.add("reply_headshot", replyUser.get("headshot"));
            d.add("commentid", comment.get("commentid"));
            d.add("articleid", comment.get("articleid"));
            d.add("title", r.get("title"));
            MsgChatHandlers.addMessage(call.store, call.userid(), replyuserid, 11, d);
        }
        return result(1);
    }

    /** {result, praise}: the reply data of the send and praise requests. */
    static Reply result(int result) {
        JsonObject data = new JsonObject();
        data.addProperty("result", result);
        return Reply.ok(data);
    }

    /** Each public method (Call) -> Reply answers "Praise.<method name>". */
    public static class Praise {

        /** Who praises: the signed-in user, else the device (clientid). */
        static String who(Call call) {
            return call.user() != null ? "u" + call.userid() : "c" + call.clientid();
        }

        /** The caller's praise of one item, null when none. */
        static JsonObject find(Call call, Object praisetype, long id) {
            String who = who(call);
            for (JsonObject p : call.store.where("praises", "who", who)) {
                if (Store.matches(p, "praisetype", praisetype) && Store.matches(p, "id", id)) {
                    return p;
                }
            }
            return null;
        }

        /** Stores the caller's praise of the item; false when the caller has praised it before. */
        static boolean record(Call call, Object praisetype, long id, int type) {
            if (find(call, praisetype, id) != null) {
                return false;
            }
            JsonObject p = new JsonObject();
            p.addProperty("praisetype", String.valueOf(praisetype));
            p.addProperty("id", id);
            p.addProperty("type", type);
            p.addProperty("who", who(call));
            call.store.add("praises", p);
            return true;
        }

        static Reply counted(int result, int praise) {
            JsonObject data = new JsonObject();
            data.addProperty("result", result);
            data.addProperty("praise", praise);
            return Reply.ok(data);
        }

        /**
         * PraiseCommon.Response {result, praise}. praisetype 1: an article, type 1 like (raises
         * "praise") or 2 dislike (raises "bad"); praisetype 3: a circle post (raises
         * "praisecount", sets "userpraise", adds the user to "praiselist"). One vote per caller and
         * item: a second one answers result 0 with the count unchanged.
         */
        public Reply praiseCommon(Call call) {
            int praisetype = call.intArg("praisetype", 0);
            long id = call.longArg("id", 0);
            int type = call.intArg("type", 1);
            if (praisetype == 1) {
                JsonObject a = call.store.first("articles", "articleid", id);
                if (a == null) {
                    return Reply.fail("文章不存在");
                }
                String field = type == 2 ? "bad" : "praise";
                int count = Store.intOf(a.get(field), 0);
                if (!record(call, 1, id, type)) {
                    return counted(0, count);
                }
                a.addProperty(field, count + 1);
                return counted(1, count + 1);
            } else if (praisetype == 3) {
                JsonObject post = call.store.first("posts", "postid", id);
                if (post == null) {
                    return Reply.fail("帖子不存在");
                }
                int count = Store.intOf(post.get("praisecount"), 0);
                if (!record(call, 3, id, type)) {
                    return counted(0, count);
                }
                post.addProperty("praisecount", count + 1);
                post.addProperty("userpraise", 1);
                JsonObject user = call.user();
                if (user != null) {
                    if (!post.has("praiselist") || !post.get("praiselist").isJsonArray()) {
                        post.add("praiselist", new JsonArray());
                    }
                    JsonObject item = new JsonObject();
                    item.add("userid", user.get("userid"));
                    item.add("nickname", user.get("nickname"));
                    post.getAsJsonArray("praiselist").add(item);
                }
                return counted(1, count + 1);
            }
            return Reply.fail("未知的点赞类型");
        }

        /**
         * PraiseArticleComment.Response {result, praise}: raises the comment's praise count, once
         * per caller (a second time answers result 0 and the unchanged count).
         */
        public Reply praiseArticleComment(Call call) {
            int commentid = call.intArg("commentid", 0);
            JsonObject c = call.store.first("comments", "commentid", commentid);
            if (c == null) {
                return Reply.fail("评论不存在");
            }
            int count = Store.intOf(c.get("praise"), 0);
            if (!record(call, "comment", commentid, 1)) {
                return counted(0, count);
            }
            c.addProperty("praise", count + 1);
            return counted(1, count + 1);
        }
    }
}
