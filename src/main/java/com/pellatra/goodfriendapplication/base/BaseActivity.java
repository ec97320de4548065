/*
 * Gives activities an opt-in receiver for the ACTION_INTENT_RECEIVER broadcast: registerReceiver
 * attaches an ActivityReceiver that relays to onReceive, and onDestroy detaches it.
 */
package com.pellatra.goodfriendapplication.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.ActionBarActivity;

public class BaseActivity extends ActionBarActivity {
	/** 自定义广播消息类型 **/
	public static final String ACTION_INTENT_RECEIVER = "com.legle.cc";
	/** 自定义广播消息接收器 **/
	private BroadcastReceiver receiver = new ActivityReceiver(this);
	/**
	 * Set once registerReceiver runs, so onDestroy unregisters only a receiver that was actually
	 * registered.
	 */
	private boolean isregisterReceiver;
	/** 广播消息处理，在子类实现 **/
	public void onReceive(Context context, Intent intent) {
	}



	/** 注册广播消息 **/
	public void registerReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_INTENT_RECEIVER);
		registerReceiver(receiver, filter);
		isregisterReceiver = true;
	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (isregisterReceiver) {
			unregisterReceiver(receiver);
		}
	}
}
