/*
 * Wraps one API call as an envelope of client fields, a handler name and a data payload, and turns
 * it into JSON with the app's shared Gson. A caller builds it, sets the payload with setData,
 * which also adopts an ApiRequest's method as handler, may override the handler with setHandler,
 * and then calls toJsonString or toJsonObject.
 */
package com.pellatra.goodfriendapplication.protocol;

import com.pellatra.goodfriendapplication.app.AppServices;

import org.json.JSONException;
import org.json.JSONObject;

/*
*
* 请求封装：handler、客户端字段和数据
*
* */
public class JsonRequest extends ApiRequest {
    private ClientField client;
    private String handler;
    private Object data;

    public JsonRequest() {
        // The handler starts as the static ApiRequest.handler and read() runs on the shared
        // ClientField once, before any payload is set.
        super(ApiRequest.handler);
        client =ClientField.getInstense();
        client.read();
        handler=ApiRequest.handler ;
    }
    /**
     * Builds a sample article-list envelope; because setData runs last, it replaces the handler
     * set just before it whenever the ArticleList payload is an ApiRequest.
     */
    public void example(){
        client = ClientField.getInstense();
        setHandler("Articles.getArticleList");
        ArticleList apiRequest=new ArticleList();
        apiRequest.example();
        setData(apiRequest);

    }

    public JsonRequest setData(Object data) {
        this.data = data;
        // a request is sent under its own method name, though newer requests were built since
        if (data instanceof ApiRequest) {
            handler = ((ApiRequest) data).method;
        }
        return this;
    }

    /**
     * Call this after setData when a specific name must win, since setData may overwrite the
     * handler.
     */
    public JsonRequest setHandler(String handler) {
        this.handler = handler;
        return this;
    }

    /**
     * 转为json对象，解析失败时返回null
     */
    public Object toJsonObject(){
        // Returns null instead of throwing when org.json cannot parse the Gson output; the
        // declared type is Object, so callers must cast.
        JSONObject jsonObject=null;
        try {
            jsonObject= new JSONObject(toJsonString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  jsonObject;
    }

    /**
     * 转为json字符串
     */
    public String toJsonString(){
        return AppServices.getInstance().gson.toJson(this);
    }
}
