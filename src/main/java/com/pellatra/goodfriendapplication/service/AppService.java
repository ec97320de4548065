/*
 * Unbound Android service that does app start-up work when it is created. It requests an upload
 * token from ApiClient, initialises igexin push, binds the stored user id as the push alias,
 * initialises ShareSDK and then posts an InitNetWork request. sendInitNetWork reloads the
 * ClientField credentials first, fills the request with the client id, channel id and device
 * details, and hands the reply to InitNetWorkCallback.
 */
package com.pellatra.goodfriendapplication.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cn.sharesdk.framework.ShareSDK;

import com.igexin.sdk.PushManager;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.app.ArticleCategories;
import com.pellatra.goodfriendapplication.login2.DeviceInfo;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.InitNetWork;
import com.marshalchen.common.commonUtils.logUtils.Logs;

public class AppService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logs.d(" 启动 APP service ");
        ApiClient.getInstance().requestUploadToken();

        //个推推送
        PushManager.getInstance().initialize(this.getApplicationContext());
        // 对单个用户推送消息，需要设置alias
        PushManager.getInstance().bindAlias(this.getApplicationContext(), ClientField.getInstense().userid + "");

        //分享
        ShareSDK.initSDK(GFApplication.getContext());

        // sendInitNetWork is public, so other code holding the service can call it again to resend
        // the request.
        sendInitNetWork();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //网络初始化
    public void sendInitNetWork(){
        ClientField.getInstense().read();//这里需要重新刷新下凭证数据
        InitNetWork initNetWork = new InitNetWork();
        // These fields are taken after ClientField.read(), so they carry the reloaded credentials.
        initNetWork.clientid = ClientField.getInstense().clientid;
        initNetWork.channelid= ArticleCategories.getInstance().channelId;
        initNetWork.imei = DeviceInfo.getTelephonyInfo(getApplicationContext()).getDeviceId();
        initNetWork.imsi = DeviceInfo.getTelephonyInfo(getApplicationContext()).getSubscriberId();
        initNetWork.model_type = DeviceInfo.getModelType();
        initNetWork.os = DeviceInfo.getOsVersion();

        // False: the reply sends no network-state broadcast.
        ApiClient.getInstance().post(initNetWork, new InitNetWorkCallback(this,false));
    }
}
