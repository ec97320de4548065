/*
 * Turns each broadcast it receives into an app-level broadcast on the "com.legle.cc" action whose
 * "msg" extra is "noNet" or "Net". The choice depends on NetWorkUtils.isNetworkAvailable at the
 * moment of receipt. The two static senders can also be called directly to announce either state.
 */
package com.pellatra.goodfriendapplication.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.marshalchen.common.commonUtils.logUtils.Logs;
import com.marshalchen.common.commonUtils.networkUtils.NetWorkUtils;

public class NetWorkReceiver extends BroadcastReceiver {

    /**
     * 发送网络断开的广播消息
     * @param context 上下文
     */
    public static void sendNoNetBroadcast(Context context) {
        Intent intent = new Intent("com.legle.cc");
        intent.putExtra("msg", "noNet") ;
        context.sendBroadcast(intent);
    }

    /**
     * 发送网络连接的广播消息
     * @param context 上下文
     */
    public static void sendNetBroadcast(Context context) {
        Intent intent = new Intent("com.legle.cc");
        intent.putExtra("msg", "Net") ;
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        Logs.d("== NetWorkReceiver ==");
        // The incoming intent's contents are not read; availability is checked afresh, so a
        // repeated event resends the current state.
        if (!NetWorkUtils.isNetworkAvailable(context)) {
            sendNoNetBroadcast(context);
        }else{
            sendNetBroadcast(context);
        }

    }
}
