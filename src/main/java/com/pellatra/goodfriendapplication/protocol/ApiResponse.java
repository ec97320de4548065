/*
 * Wraps one raw JSON reply from the API. The constructor parses it and caches the integer "result"
 * code, which isSuccess and isRelogin compare against. The payload under "data" is read as a
 * string on each call and turned into a typed object through the shared Gson instance from
 * AppServices.
 */
package com.pellatra.goodfriendapplication.protocol;

import com.google.gson.JsonElement;
import com.pellatra.goodfriendapplication.app.AppServices;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse {

    private String json;
    private String data;
    private int resultCode;

    JSONObject jsonObject;


    public ApiResponse(String json) {
        this.json = json;
        try {
            jsonObject = new JSONObject(this.json);
            // A missing or non-integer "result" leaves resultCode at 0, so isSuccess and isRelogin
            // both report false.
            resultCode = jsonObject.getInt("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static <T> T fromJsonElement(JsonElement jsonElement, Class<T> cls) {
        return AppServices.getInstance().gson.fromJson(jsonElement, cls);
    }

    public <T> T parseData(Class<T> cls) {
        return AppServices.getInstance().gson.fromJson(getData(), cls);
    }

    public boolean isSuccess() {
        return resultCode == 1; // 1成功  10过期
    }

    public boolean isRelogin() {
        return resultCode == 10;
    }


    public String getData() {
        try {
            data = jsonObject.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public int getResult() {
        return resultCode;
    }
}
