/* Stand-in for the app's server (not available), part of stubserver: the "Mall.*" handlers
 * (deals), answering protocol/SaleinfoList and SingleSaleinfo from the store's "saleinfos"
 * (SaleinfoList.SaleInfo's fields; "top":1 marks the banner ones). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Each public method (Call) -> Reply answers "Mall.<method name>". */
public class DealHandlers {

    /**
     * SaleinfoList.Response {top, list}: a page of the deals that are not banners, newest first;
     * the first page also carries the banner deals in "top". Result 10 past the last deal.
     */
    public Reply getSaleinfoList(Call call) {
        List<JsonObject> top = new ArrayList<JsonObject>();
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject s : call.store.list("saleinfos")) {
            (Store.intOf(s.get("top"), 0) == 1 ? top : list).add(s);
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Store.stringOf(b.get("createdatetime"), "").compareTo(Store.stringOf(a.get("createdatetime"), ""));
            }
        });
        int offset = call.intArg("offset", 0);
        Reply page = Reply.page(list, offset, call.intArg("size", 0));
        if (page.result == Reply.OK && offset <= 0 && !top.isEmpty()) {
            JsonArray banners = new JsonArray();
            for (JsonObject s : top) {
                banners.add(s.deepCopy());
            }
            page.data.getAsJsonObject().add("top", banners);
        }
        return page;
    }

    /** SingleSaleinfo.Response: one deal with its HTML content and share link; its views rise. */
    public Reply getSingleSaleinfo(Call call) {
        int id = call.intArg("saleinfoid", 0);
        JsonObject s = call.store.first("saleinfos", "saleinfoid", id);
        if (s == null) {
            return Reply.fail("没有该优惠信息");
        }
        s.addProperty("viewcount", Store.intOf(s.get("viewcount"), 0) + 1);
        JsonObject data = s.deepCopy();
        data.remove("top");
        if (!data.has("wxurl")) {
            data.addProperty("wxurl", call.server.baseUrl() + "/wx-sale/" + id);
        }
        return Reply.ok(data);
    }
}
