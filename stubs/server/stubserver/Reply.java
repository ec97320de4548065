/* Stand-in for the app's server (not available), part of stubserver: the reply of one handler,
 * written out as {"result":N,"data":...}, which the app reads with protocol/ApiResponse. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

/**
 * Result codes as the app reads them: 1 success (ApiResponse.isSuccess), 10 relogin or no (more)
 * data (ApiResponse.isRelogin, the list callbacks' "no data" branch), anything else a failure.
 * On success "data" is an object, parsed by the app into the request class's Response class;
 * otherwise "data" is a message string.
 */
public class Reply {

    public static final int OK = 1;
    public static final int NO_DATA = 10;
    public static final int FAIL = 2;
    public static final int UNKNOWN_HANDLER = 404;
    public static final int SERVER_ERROR = 500;

    /** Default page size when a list request sends none. */
    public static final int DEFAULT_PAGE_SIZE = 10;

    public final int result;
    public final JsonElement data;

    public Reply(int result, JsonElement data) {
        this.result = result;
        this.data = data;
    }

    public static Reply ok(JsonElement data) {
        return new Reply(OK, data == null ? new JsonObject() : data);
    }

    public static Reply ok() {
        return ok(new JsonObject());
    }

    public static Reply noData(String message) {
        return new Reply(NO_DATA, new JsonPrimitive(message));
    }

    public static Reply relogin() {
        return new Reply(NO_DATA, new JsonPrimitive("请重新登录"));
    }

    public static Reply fail(String message) {
        return new Reply(FAIL, new JsonPrimitive(message));
    }

    public static Reply fail(int code, String message) {
        return new Reply(code, new JsonPrimitive(message));
    }

    /**
     * One page of items as {"list":[...]}: items offset .. offset+size-1. An empty page is
     * result 10 ("no data"), which the app's list callbacks treat as the end of the list.
     */
    public static Reply page(List<JsonObject> items, int offset, int size) {
        if (offset < 0) {
            offset = 0;
        }
        if (size <= 0) {
            size = DEFAULT_PAGE_SIZE;
        }
        JsonArray list = new JsonArray();
        for (int i = offset; i < items.size() && i < offset + size; i++) {
            list.add(items.get(i).deepCopy());
        }
        if (list.size() == 0) {
            return noData("没有数据");
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.add("data", data);
        return o;
    }
}
