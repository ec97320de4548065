/*
 * Stand-in for the Getui push SDK (com.igexin.sdk.PushManager), not served by any registry.
 * Written from the app's calls (initialize, bindAlias, sendFeedbackMessage). There is no push
 * server: the stand-in keeps what it is given (initialised flag, alias, receipts) and hands
 * payloads to the app through deliver(), which sends the broadcast that the SDK's transparent
 * messages arrive by: action ACTION_PAYLOAD, extras "action" = 10001, "payload" (byte[]),
 * "taskid", "messageid". The app's push/PushReceiver must be declared for ACTION_PAYLOAD.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PushManager {

    /** Broadcast action the payloads are sent with (declare it on the app's push receiver). */
    public static final String ACTION_PAYLOAD = "com.igexin.sdk.action.PUSH_MESSAGE";
    /** Value of the "action" extra for a transparent message carrying a payload. */
    private static final int GET_MSG_DATA = 10001;

    private static final String TAG = "PushManager";
    private static PushManager instance;

    private Context context;
    private boolean initialized;
    private String alias;
    private int taskCount;
    private final List<String> feedback = new ArrayList<String>();

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null)
            instance = new PushManager();
        return instance;
    }

    /** Starts the push client for this app; payloads can be delivered from now on. */
    public synchronized void initialize(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.initialized = true;
        Log.d(TAG, "initialized for " + this.context.getPackageName());
    }

    /** Binds this device to an alias (the app uses the user id). Fails before initialize. */
    public synchronized boolean bindAlias(Context context, String alias) {
        if (!initialized || alias == null || alias.length() == 0) {
            Log.d(TAG, "bindAlias refused: " + alias + (initialized ? "" : " (not initialized)"));
            return false;
        }
        this.alias = alias;
        Log.d(TAG, "alias bound: " + alias);
        return true;
    }

    /** Records the receipt the app sends for a received message (taskid, messageid, action id). */
    public synchronized boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        if (!initialized || taskid == null || messageid == null)
            return false;
        feedback.add(taskid + "/" + messageid + "/" + actionid);
        Log.d(TAG, "feedback " + taskid + "/" + messageid + "/" + actionid);
        return true;
    }

    /**
     * Delivers a transparent message to the app as the push service would: a broadcast to this
     * app's package with the payload bytes and a new task and message id. Returns false (nothing
     * sent) before initialize.
     */
    public boolean deliver(Context context, String payload) {
        Context target;
        String taskid;
        String messageid;
        synchronized (this) {
            if (!initialized)
                return false;
            target = context != null ? context : this.context;
            taskCount++;
            taskid = "TASK_" + taskCount;
            messageid = "MSG_" + System.currentTimeMillis() + "_" + taskCount;
        }
        Bundle extras = new Bundle();
        extras.putInt("action", GET_MSG_DATA);
        // The receiver decodes with the platform default charset, so encode with it too.
        extras.putByteArray("payload", payload.getBytes());
        extras.putString("taskid", taskid);
        extras.putString("messageid", messageid);
        Intent intent = new Intent(ACTION_PAYLOAD);
        intent.setPackage(target.getPackageName());
        intent.putExtras(extras);
        target.sendBroadcast(intent);
        return true;
    }

    /** The alias last bound, or null. */
    public synchronized String getAlias() {
        return alias;
    }

    /** Receipts sent so far, each "taskid/messageid/actionid". */
    public synchronized List<String> getFeedback() {
        return new ArrayList<String>(feedback);
    }
}
