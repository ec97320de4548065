/*
 * Sends every API call as one JSON POST to a single base URL through a lazily created shared
 * instance. Each public method wraps either a handler name or a request object in a JsonRequest,
 * trims its JSON and hands it to sendRequest, which may AES-encrypt the body before posting.
 * Replies go straight to the supplied callback. Only ResponseCallback subclasses decrypt them, so
 * a plain RequestCallBack receives the raw body when encryption is on.
 */
package com.pellatra.goodfriendapplication.network;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.marshalchen.common.commonUtils.logUtils.Logs;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.app.AppConfig;
import com.pellatra.goodfriendapplication.login2.AesCipher;
import com.pellatra.goodfriendapplication.login2.DeviceInfo;
import com.pellatra.goodfriendapplication.protocol.ArticleComments;
import com.pellatra.goodfriendapplication.protocol.ArticleInfo;
import com.pellatra.goodfriendapplication.protocol.ArticleList;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;
import com.pellatra.goodfriendapplication.protocol.CircleReplyComments;
import com.pellatra.goodfriendapplication.protocol.GetUserInfo;
import com.pellatra.goodfriendapplication.protocol.JsonRequest;
import com.pellatra.goodfriendapplication.protocol.PostToCircle;
import com.pellatra.goodfriendapplication.protocol.PraiseCommon;
import com.pellatra.goodfriendapplication.protocol.ReplyComments;
import com.pellatra.goodfriendapplication.protocol.SendComment;
import com.pellatra.goodfriendapplication.protocol.SendReplyComment;
import com.pellatra.goodfriendapplication.protocol.SendReplyCommentToCircle;
import com.pellatra.goodfriendapplication.protocol.UpdateUserInfo;
import com.pellatra.goodfriendapplication.protocol.Validate;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;

public class ApiClient {

    /**
     * Shared by all calls, so the 5000 ms timeout set in the constructor applies to every request.
     */
    private HttpUtils httpClient;

    private static ApiClient instance;

    private String baseUrl = "http://service.example:81/interface";

    /**
     * Private, so instances come only from getInstance. The base URL is read once here from the
     * stored "host" value and kept for the life of the singleton.
     */
    private ApiClient() {
        httpClient = new HttpUtils();
        httpClient.configTimeout(5000);

        // the configured "host" value replaces the default url
        baseUrl = DeviceInfo.getInstance(GFApplication.getContext()).getValue("host");

        Logs.d("url =" + baseUrl);
    }

    /**
     * Creates the client on first use, which needs GFApplication's context for the host lookup.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * The single path to the network: every public method ends here.
     */
    private void sendRequest(String body, RequestCallBack<String> callBack) {
        try {
            Logs.d(" 请求内容： =" + body);
            String requestData = body;
            // The same flag and AppConfig.aesKey drive decryption in ResponseCallback, so both
            // sides switch together.
            if (AppConfig.encryptionEnabled) {
                try {

                    requestData = AesCipher.encrypt(body, AppConfig.aesKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            RequestParams params = new RequestParams();
            // The body is sent as UTF-8 text. The encoding exception caught below comes from this
            // constructor, and in that case nothing is sent.
            params.setBodyEntity(new StringEntity(requestData, "UTF-8"));
            params.addHeader("Content-Type", "application/json; charset=UTF-8");

            // The URL never changes, so the JSON body alone tells the server which operation is
            // wanted.
            httpClient.send(HttpRequest.HttpMethod.POST, baseUrl, params, callBack);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request from an ArticleInfo that carries only the article id.
     */
    public void getArticleInfo(int articleId, RequestCallBack<String> callBack) {
        ArticleInfo req = new ArticleInfo();
        req.articleid = articleId;

        JsonRequest data = new JsonRequest();
        data.setData(req);

        String body = data.toJsonString().trim();

        sendRequest(body, callBack);
    }

    /**
     * Handler-only requests carry no data object; the handler name selects the server operation.
     */
    public void getArticleCatalogs(RequestCallBack<String> callback) {
        JsonRequest data = new JsonRequest();
        data.setHandler("Articles.getCatalogs");
        String body = data.toJsonString().trim();
        sendRequest(body, callback);
    }

    /**
     * Takes a ResponseCallback rather than a bare RequestCallBack, so the reply is decrypted and
     * logged before the caller sees it.
     */
    public void getCircles(ResponseCallback callback) {
        JsonRequest data = new JsonRequest();
        data.setHandler("Circles.getCircles");
        String body = data.toJsonString().trim();
        sendRequest(body, callback);
    }

    public void getUserFocusCircles(RequestCallBack<String> callBack) {
        JsonRequest data = new JsonRequest();
        data.setHandler("Circles.getUserFocusCircles");
        String body = data.toJsonString().trim();

        sendRequest(body, callBack);
    }

    /**
     * This method and the wrappers after it differ only in the parameter type they accept; each
     * serialises the given object as the request data.
     */
    public void getArticleComments(ArticleComments param, RequestCallBack<String> callBack) {
        JsonRequest data = new JsonRequest();
        data.setData(param);

        String body = data.toJsonString().trim();

        sendRequest(body, callBack);
    }

    public void getArticleList(ArticleList param, RequestCallBack<String> callBack) {
        JsonRequest data = new JsonRequest();
        data.setData(param);

        String body = data.toJsonString().trim();

        sendRequest(body, callBack);
    }

    public void getCirclePosts(CirclePostList param, RequestCallBack<String> callBack) {
        JsonRequest data = new JsonRequest();
        data.setData(param);

        String body = data.toJsonString().trim();

        sendRequest(body, callBack);
    }

    public void getCircleReplyComments(CircleReplyComments param, RequestCallBack<String> callBack) {
        JsonRequest data = new JsonRequest();
        data.setData(param);

        String body = data.toJsonString().trim();

        sendRequest(body, callBack);
    }

    public void getUserInfo(GetUserInfo param, RequestCallBack<String> callBack) {
        JsonRequest data = new JsonRequest();
        data.setData(param);

        String body = data.toJsonString().trim();

        sendRequest(body, callBack);
    }

    public void postToCircle(PostToCircle param, RequestCallBack<String> callBack) {
        JsonRequest data = new JsonRequest();
        data.setData(param);

        String body = data.toJsonString().trim();

        sendRequest(body, callBack);
    }

    public void praise(PraiseCommon param, RequestCallBack<String> callBack) {
        JsonRequest data = new JsonRequest();
        data.setData(param);

        String body = data.toJsonString().trim();

        sendRequest(body, callBack);
    }

    public void getReplyComments(ReplyComments param, RequestCallBack<String> callBack) {

        JsonRequest data = new JsonRequest();
        data.setData(param);

        String body = data.toJsonString().trim();

        sendRequest(body, callBack);
    }

    public void sendComment(SendComment param, ResponseCallback callBack) {
        JsonRequest data = new JsonRequest();
        data.setData(param);

        String body = data.toJsonString().trim();

        sendRequest(body, callBack);
    }

    public void sendReplyComment(SendReplyComment param, RequestCallBack<String> callBack) {
        JsonRequest data = new JsonRequest();
        data.setData(param);

        String body = data.toJsonString().trim();

        sendRequest(body, callBack);
    }

    public void sendReplyToCircle(SendReplyCommentToCircle param, RequestCallBack<String> callBack) {
        JsonRequest data = new JsonRequest();
        data.setData(param);

        String body = data.toJsonString().trim();

        sendRequest(body, callBack);
    }

    /**
     * Supplies its own callback, which shows a toast for success or failure, so the caller gets no
     * result back.
     */
    public void updateUserInfo(UpdateUserInfo param) {
        JsonRequest data = new JsonRequest();
        data.setData(param);

        String body = data.toJsonString().trim();

        sendRequest(body, new UserInfoSaveCallback(this, false));
    }

    /**
     * Same as post: any object becomes the request data.
     */
    public void send(Object param, RequestCallBack<String> callBack) {
        JsonRequest data = new JsonRequest();
        data.setData(param);

        String body = data.toJsonString().trim();

        sendRequest(body, callBack);
    }

    /**
     * Wraps the number in a Validate request.
     */
    public void validateMobile(String mobile, RequestCallBack<String> callBack) {
        Validate req = new Validate();
        req.mobile = mobile;

        JsonRequest data = new JsonRequest();
        data.setData(req);

        String body = data.toJsonString().trim();

        sendRequest(body, callBack);
    }

    /**
     * The returned token is stored by UploadTokenCallback, so callers read it from there rather
     * than receiving it.
     */
    public void requestUploadToken() {
        JsonRequest data = new JsonRequest();
        data.setHandler("System.getQNUptoken");
        String body = data.toJsonString().trim();
        sendRequest(body, new UploadTokenCallback(this, false));
    }

    /**
     * Generic form used where no dedicated wrapper exists, as for party details and joining.
     */
    public void post(Object param, RequestCallBack<String> callBack) {
        JsonRequest data = new JsonRequest();
        data.setData(param);

        String body = data.toJsonString().trim();

        sendRequest(body, callBack);
    }
}
