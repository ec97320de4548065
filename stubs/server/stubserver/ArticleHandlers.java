/* Stand-in for the app's server (not available), part of stubserver: the "Articles.*" handlers,
 * answering protocol/ArticleCatalogList and the other article request classes. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Each public method (Call) -> Reply answers "Articles.<method name>". */
public class ArticleHandlers {

    /**
     * ArticleCatalogList.Response: {"list":[{title, longtitle, catalogid, weight}]}, every
     * catalog of the store ordered by weight.
     */
    public Reply getCatalogs(Call call) {
        List<JsonObject> catalogs = new ArrayList<JsonObject>(call.store.list("catalogs"));
        Collections.sort(catalogs, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Store.intOf(a.get("weight"), 0) - Store.intOf(b.get("weight"), 0);
            }
        });
        if (catalogs.isEmpty()) {
            return Reply.noData("没有栏目");
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : catalogs) {
            JsonObject o = new JsonObject();
            o.add("title", c.get("title"));
            o.add("longtitle", c.get("longtitle"));
            o.add("catalogid", c.get("catalogid"));
            o.add("weight", c.get("weight"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }
}
