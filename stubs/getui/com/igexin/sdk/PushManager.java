/*
 * Stand-in for the Getui push SDK (com.igexin.sdk.PushManager), not served by any registry.
 * Written from the app's calls (initialize, bindAlias, sendFeedbackMessage). There is no push
 * server: the stand-in logs what it is given (under the tag PushManager). Pushes reach the app as
 * the SDK's transparent messages do, by a broadcast of action com.igexin.sdk.action.PUSH_MESSAGE
 * with extras "action" = 10001, "payload" (byte[]), "taskid", "messageid", which the app's
 * push/PushReceiver is declared for.
 */
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {

    private static final String TAG = "PushManager";
    private static PushManager instance;

    private boolean initialized;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null)
            instance = new PushManager();
        return instance;
    }

    /** Starts the push client for this app. */
    public synchronized void initialize(Context context) {
        // Only a flag is set here (bindAlias and sendFeedbackMessage check it) and the package
        // name is logged; unlike the Getui SDK, which starts its push service on initialize,
        // nothing connects anywhere.
        this.initialized = true;
        Log.d(TAG, "initialized for " + context.getPackageName());
    }

    /** Binds this device to an alias (the app uses the user id). Fails before initialize. */
    public synchronized boolean bindAlias(Context context, String alias) {
        if (!initialized || alias == null || alias.length() == 0) {
            Log.d(TAG, "bindAlias refused: " + alias + (initialized ? "" : " (not initialized)"));
            return false;
        }
        Log.d(TAG, "alias bound: " + alias);
        return true;
    }

    /** Records the receipt the app sends for a received message (taskid, messageid, action id). */
    public synchronized boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        if (!initialized || taskid == null || messageid == null)
            return false;
        Log.d(TAG, "feedback " + taskid + "/" + messageid + "/" + actionid);
        return true;
    }
}
