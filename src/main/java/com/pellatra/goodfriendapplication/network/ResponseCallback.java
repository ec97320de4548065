/*
 * Adapts the HTTP library's callback so subclasses receive plain response text. onSuccess decrypts
 * the reply when encryption is on and passes the result to the abstract onSuccess(String), and
 * onFailure forwards only the message. The isSend flag also reports connectivity through
 * NetWorkReceiver broadcasts after each outcome.
 */
package com.pellatra.goodfriendapplication.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.marshalchen.common.commonUtils.logUtils.Logs;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.app.AppConfig;
import com.pellatra.goodfriendapplication.login2.AesCipher;
import com.pellatra.goodfriendapplication.receiver.NetWorkReceiver;

public abstract class ResponseCallback extends RequestCallBack<String> {

    private boolean isSend;


    public ResponseCallback(boolean isSend) {

        this.isSend = isSend;
    }


    @Override
    public void onFailure(HttpException error, String msg) {
        // The subclass hook runs before any no-network broadcast.
        onFailure(msg);
        if (isSend) {
            NetWorkReceiver.sendNoNetBroadcast(GFApplication.getContext());
        }
    }


    /**
     * 返回失败示失败
     */
    public void onFailure(String msg) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (AppConfig.encryptionEnabled) {
            try {
                String responseData = AesCipher.decrypt(responseInfo.result, AppConfig.aesKey);
                Logs.d("响应内容= " + responseData);
                onSuccess(responseData);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed decrypt becomes a reply of the usual shape with result 444, so
                // subclasses handle it through their normal parsing path.
                String errorResponse = "{\n" +
                        "\"result\": 444,\n" +
                        "\"data\":\"decrypt error!\" \n" +
                        "}";
                onSuccess(errorResponse);
            }
        } else {
            Logs.d("响应内容= " + responseInfo.result);
            onSuccess(responseInfo.result);
        }
        // Sent only after the subclass has handled the reply.
        if (isSend) {
            NetWorkReceiver.sendNetBroadcast(GFApplication.getContext());
        }
    }

    /**
     * 返回结果
     */
    public abstract void onSuccess(String response);


}
