/*
 * Wraps a server reply. The constructor optionally decrypts the text, parses it into a JSONObject
 * and caches its integer "result". Callers then test isStatusSuccess and read the "data" string,
 * either as raw text or bound to a given class through the shared Gson instance.
 */
package com.pellatra.goodfriendapplication.protocol;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.marshalchen.common.commonUtils.logUtils.Logs;
import com.pellatra.goodfriendapplication.app.AppConfig;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.login2.AesCipher;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponse{
    private int result;
    private String data;
    JSONObject json;
    private String jsonString;

    public JsonResponse(String jsonString){
        this.jsonString = jsonString;
        // With encryption enabled the body is AES-decrypted first; if decryption fails, the raw
        // string is kept and parsed as it is.
        if (AppConfig.encryptionEnabled) {
            try {
                this.jsonString = AesCipher.decrypt(jsonString, AppConfig.aesKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Logs.d("响应内容= "+ this.jsonString);
        try {
            json = new JSONObject(this.jsonString);
            // If parsing or the "result" lookup fails, result stays at its default 0, so
            // isStatusSuccess reports failure.
            result = json.getInt("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取响应状态
    public boolean isStatusSuccess(){
        // Only a result of exactly 1 counts as success; 0 from a failed parse or any other server
        // code does not.
        return result==1;
    }
    public String getJsonString() {
        return jsonString;
    }

    //获取Data数据
    public String getData(){
        try {
            // A reply without "data" makes getString throw and leaves the field unchanged, which
            // is null on the first call.
            data = json.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public int getResult(){
        return result;
    }
    //把Data转换为实体对象
    public <T> T toObjcet(Class<T> classOfT) throws JsonSyntaxException {
        // Reads "data" again through getData on every call, then binds that string with Gson.
        T result = AppServices.getInstance().gson.fromJson(getData(), classOfT);
        return result;
    }

    /**
     * json转换为对象
     */
    public static <T> T toObjcet( String data,Class<T> classOfT) throws JsonSyntaxException{
        T result = AppServices.getInstance().gson.fromJson(data, classOfT);
        return result;
    }

    /**
     * Same binding, but it takes an already parsed JSON tree instead of text.
     */
    public static <T> T toObjcet(JsonElement data,Class<T> classOfT) throws JsonSyntaxException{
        T result = AppServices.getInstance().gson.fromJson(data, classOfT);
        return result;
    }

}
