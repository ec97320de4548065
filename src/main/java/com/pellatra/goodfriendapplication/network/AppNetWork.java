/*
 * Sends the app's JSON requests to one server endpoint and hands the replies to callbacks. Each
 * request method builds a JsonRequest, fills in either a data object or a handler name, turns it
 * into a trimmed string and passes it to sendPostHttp. sendPostHttp encrypts the body with AES
 * when Constant.isDefense is set, then POSTs it to the url read from the "host" metadata, using
 * one shared HttpUtils client. Replies reach the caller's RequestCallBack, except in two methods
 * that supply their own callback: one shows a toast and one stores an upload token in AppInfo.
 * getErrorMsg turns an HttpException code into a message for display.
 */
package com.pellatra.goodfriendapplication.network;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.common.AppInfo;
import com.pellatra.goodfriendapplication.common.Constant;
import com.pellatra.goodfriendapplication.protocol.ArticleComments;
import com.pellatra.goodfriendapplication.protocol.ArticleInfo;
import com.pellatra.goodfriendapplication.protocol.ArticleList;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;
import com.pellatra.goodfriendapplication.protocol.CircleReplyComments;
import com.pellatra.goodfriendapplication.protocol.GetUserInfo;
import com.pellatra.goodfriendapplication.protocol.JsonRequest;
import com.pellatra.goodfriendapplication.protocol.JsonResponse;
import com.pellatra.goodfriendapplication.protocol.PostToCircle;
import com.pellatra.goodfriendapplication.protocol.PraiseCommon;
import com.pellatra.goodfriendapplication.protocol.QNUptoken;
import com.pellatra.goodfriendapplication.protocol.ReplyComments;
import com.pellatra.goodfriendapplication.protocol.SendComment;
import com.pellatra.goodfriendapplication.protocol.SendReplyComment;
import com.pellatra.goodfriendapplication.protocol.SendReplyCommentToCircle;
import com.pellatra.goodfriendapplication.protocol.UpdateUserInfo;
import com.pellatra.goodfriendapplication.protocol.Validate;
import com.pellatra.goodfriendapplication.utils.AES;
import com.pellatra.goodfriendapplication.utils.PhoneUtil;
import com.marshalchen.common.commonUtils.logUtils.Logs;
import com.marshalchen.common.ui.ToastUtil;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;

public class AppNetWork {
    /**
     * Holds the single instance that getInstance creates on its first call and returns on every
     * later call.
     */
    private static AppNetWork instance = null;
    /**
     * The one client used for every request, both POSTs and requestHtml GETs, so the timeout set
     * in the constructor applies to all of them.
     */
    private HttpUtils http = null;

    /**
     * The endpoint that every sendPostHttp call posts to; requestHtml uses its own parameter
     * instead.
     */
    private String url;

    /**
     * The first call runs the constructor, which reads metadata through
     * GFApplication.getApp_context(), so that context is used at the moment of the first call.
     */
    public static AppNetWork getInstance() {
        if (null == instance) {
            instance = new AppNetWork();
        }
        return instance;
    }

    private AppNetWork() {
        // This literal only holds until the constructor assigns the "host" metadata value to url,
        // which replaces it.
        url = "http://service.example:81/interface";
        http = new HttpUtils();
        // A 5000 ms socket timeout, so a reply that stalls for more than five seconds fails the
        // request.
        http.configSoTimeout(5000);
        url = PhoneUtil.getInstance(GFApplication.getApp_context()).getMetaData("host");
        Logs.d("url =" + url);
    }

    /**
     * No handler name is set here; the request carries only articleList as its data, unlike the
     * catalog and circle calls below.
     */
    public void requsetArticleList(ArticleList articleList, RequestCallBack<String> callBack) {
        JsonRequest json = new JsonRequest();
        json.setData(articleList);
        String str = json.toJsonString().trim();
        sendPostHttp(str, callBack);
    }

    /**
     * Only a handler name is sent, with no data object.
     */
    public void requsetCatalogList(RequestCallBack<String> callBack) {
        JsonRequest json = new JsonRequest();
        json.setHandler("Articles.getCatalogs");
        String str = json.toJsonString().trim();
        sendPostHttp(str, callBack);
    }

    /**
     * Wraps the bare id in an ArticleInfo, so the request data carries only articleid.
     */
    public void requsetArticleInfo(int id, RequestCallBack<String> callBack) {
        ArticleInfo info = new ArticleInfo();
        info.articleid = id;
        JsonRequest json = new JsonRequest();
        json.setData(info);
        String str = json.toJsonString().trim();
        sendPostHttp(str, callBack);
    }

    /**
     * Accepts any Object, so what is sent depends entirely on how JsonRequest serializes it.
     */
    public void requsetLogin(Object data, RequestCallBack<String> callBack) {
        JsonRequest json = new JsonRequest();
        json.setData(data);
        String str = json.toJsonString().trim();
        sendPostHttp(str, callBack);
    }

    /**
     * str is the mobile number, stored in Validate.mobile before serialization.
     */
    public void requsetValidate(String str, RequestCallBack<String> callBack) {
        Validate validate = new Validate();
        validate.mobile = str;
        JsonRequest json = new JsonRequest();
        json.setData(validate);
        String s = json.toJsonString().trim();
        sendPostHttp(s, callBack);
    }

    /**
     * 更新用户个人资料
     */
    public void requsetUpdateUserInfo(UpdateUserInfo info) {
        // This overload uses its own callback. It shows a toast only when the reply's status is a
        // success; other statuses and transport failures do nothing visible.
        JsonRequest json = new JsonRequest();
        json.setData(info);
        String str = json.toJsonString().trim();
        sendPostHttp(str, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JsonResponse jsonResponse = new JsonResponse(responseInfo.result);
                if (jsonResponse.isStatusSuccess()) {
                    ToastUtil.show(GFApplication.getApp_context(), "资料保存成功");
                }
            }

            // Failures are dropped here, so a failed profile save gives the user no feedback.
            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }

    /**
     * Builds the same request as the one-argument overload, but lets the caller handle the reply.
     */
    public void requsetUpdateUserInfo(UpdateUserInfo info, RequestCallBack<String> callBack) {
        JsonRequest json = new JsonRequest();
        json.setData(info);
        String str = json.toJsonString().trim();
        sendPostHttp(str, callBack);
    }

    public void requsetGetUserInfo(GetUserInfo info, RequestCallBack<String> callBack) {
        JsonRequest json = new JsonRequest();
        json.setData(info);
        String str = json.toJsonString().trim();
        sendPostHttp(str, callBack);
    }

    public void requsetSendComment(SendComment info, RequestCallBack<String> callBack) {
        JsonRequest json = new JsonRequest();
        json.setData(info);
        String str = json.toJsonString().trim();
        sendPostHttp(str, callBack);
    }

    private void sendPostHttp(String s, RequestCallBack<String> callBack) {

        try {
            // The log shows the plaintext request, because logging happens before any encryption.
            Logs.d(" 请求内容： =" + s);
            // When defense mode is on, the whole JSON string is replaced by the AES.encrypt output
            // under Constant.DEF_KEY before it goes on the wire.
            if (Constant.isDefense) {
                try {
                    s = AES.encrypt(s, Constant.DEF_KEY);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.onFailure(new HttpException(e), e.getMessage());
                    }
                    return;
                }
            }
            RequestParams params = new RequestParams();

            // The body is encoded as UTF-8. Java always supports UTF-8, so the
            // UnsupportedEncodingException branch below is not expected to run.
            StringEntity entity = new StringEntity(s, "UTF-8");
            params.setBodyEntity(entity);
            // The same header is set whether or not the body was encrypted.
            params.setHeader("Content-Type", "application/json; charset=UTF-8");
            // xUtils sends asynchronously, so this method returns before the reply arrives, and
            // the reply is delivered through callBack.
            http.send(HttpRequest.HttpMethod.POST, url, params, callBack);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void requsetArticleComments(ArticleComments info, RequestCallBack<String> callBack) {
        JsonRequest json = new JsonRequest();
        json.setData(info);
        String str = json.toJsonString().trim();
        sendPostHttp(str, callBack);
    }

    public void requsetReplyComments(ReplyComments info, RequestCallBack<String> callBack) {
        JsonRequest json = new JsonRequest();
        json.setData(info);
        String str = json.toJsonString().trim();
        sendPostHttp(str, callBack);
    }

    public void requsetSendReplyComment(SendReplyComment info, RequestCallBack<String> callBack) {
        JsonRequest json = new JsonRequest();
        json.setData(info);
        String str = json.toJsonString().trim();
        sendPostHttp(str, callBack);
    }

    /**
     * An overload chosen when the argument's static type is SendReplyCommentToCircle; it sends the
     * same request shape as the SendReplyComment version.
     */
    public void requsetSendReplyComment(SendReplyCommentToCircle info, RequestCallBack<String> callBack) {
        JsonRequest json = new JsonRequest();
        json.setData(info);
        String str = json.toJsonString().trim();
        sendPostHttp(str, callBack);
    }

    public void requsetPraiseCommon(PraiseCommon info, RequestCallBack<String> callBack) {
        JsonRequest json = new JsonRequest();
        json.setData(info);
        String str = json.toJsonString().trim();
        sendPostHttp(str, callBack);
    }

    /**
     * A handler-only request that lists all circles.
     */
    public void requsetCirclesAllCatalogList(RequestCallBack<String> callBack) {
        JsonRequest json = new JsonRequest();
        json.setHandler("Circles.getCircles");
        String str = json.toJsonString().trim();
        sendPostHttp(str, callBack);
    }

    /**
     * A handler-only request that lists the circles the user follows.
     */
    public void requsetCirclesFocusCatalogList(RequestCallBack<String> callBack) {
        JsonRequest json = new JsonRequest();
        json.setHandler("Circles.getUserFocusCircles");
        String str = json.toJsonString().trim();
        sendPostHttp(str, callBack);
    }

    /**
     * The url parameter hides the field, so this GET goes to the given address with no JSON body
     * and no encryption.
     */
    public void requestHtml(String url,RequestCallBack<String> callBack){
        http.send(HttpRequest.HttpMethod.GET,url,callBack);
    }

    /**
     * Fetches an upload token and stores it in AppInfo.uploadToken. Callers cannot see when the
     * reply arrives, so uploadToken keeps its previous value until then.
     */
    public void requsetUploadToken() {
        JsonRequest json = new JsonRequest();
        json.setHandler("System.getQNUptoken");
        String str = json.toJsonString().trim();
        sendPostHttp(str, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JsonResponse jsonResponse = new JsonResponse(responseInfo.result);
                if (jsonResponse.isStatusSuccess()) {
                    // Maps the reply's content onto QNUptoken.Response to read its uptoken field.
                    QNUptoken.Response response = jsonResponse.toObjcet(QNUptoken.Response.class);
                    AppInfo.getInstance().uploadToken = response.uptoken;
                    // Logs only that a token arrived, never its value.
                    Logs.d("response.uptoken received");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }

    public void requsetPosting(PostToCircle info, RequestCallBack<String> callBack) {
        JsonRequest json = new JsonRequest();
        json.setData(info);
        String str = json.toJsonString().trim();
        sendPostHttp(str, callBack);
    }

    public void requsetGetCiclesPostList(CirclePostList info, RequestCallBack<String> callBack) {
        JsonRequest json = new JsonRequest();
        json.setData(info);
        String str = json.toJsonString().trim();
        sendPostHttp(str, callBack);
    }

    public void requsetGetCircleReplyComments(CircleReplyComments info, RequestCallBack<String> callBack) {
        JsonRequest json = new JsonRequest();
        json.setData(info);
        String str = json.toJsonString().trim();
        sendPostHttp(str, callBack);
    }

    /**
     * A catch-all for request types without a dedicated method; like requsetLogin, the content of
     * data is sent exactly as it serializes.
     */
    public void requsetGeneral(Object data, RequestCallBack<String> callBack) {
        JsonRequest json = new JsonRequest();
        json.setData(data);
        String str = json.toJsonString().trim();
        sendPostHttp(str, callBack);
    }

    /**
     * Only exception code 0 maps to the cannot-connect-to-server message. Any other code keeps the
     * default: code 0 gives "无法链接服务器,稍后重试！", while code 404 gives "未知错误".
     */
    public String getErrorMsg(HttpException error) {
        Logs.d("error.getExceptionCode()=" + error.getExceptionCode());
        String msg = "未知错误";
        switch (error.getExceptionCode()) {
            case 0:
                msg = "无法链接服务器,稍后重试！";
                break;
        }
        return msg;
    }

}
