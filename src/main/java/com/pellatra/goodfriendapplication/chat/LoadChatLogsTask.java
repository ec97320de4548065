/*
 * Loads every ChatLog from the local database off the main thread, then on the main thread hides
 * the spinner and either fills the activity's list through a new ChatLogAdapter or shows an exit
 * dialog when there are no logs.
 */
package com.pellatra.goodfriendapplication.chat;

import android.os.AsyncTask;
import android.view.View;

import com.lidroid.xutils.exception.DbException;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.cache.ChatLog;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

class LoadChatLogsTask extends AsyncTask{
    final MyChatsActivity activity;

    LoadChatLogsTask(MyChatsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override protected Object doInBackground(Object[] params) {
        try {
            // Written on the background thread and read in onPostExecute, which runs after it; a
            // DbException leaves chats as it was.
            activity. chats = AppServices.getInstance().dbUtils.findAll(ChatLog.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override protected void onPostExecute(Object result) {
        activity. progressBar.setVisibility(View.GONE);
        if (BasicUtils.judgeNotNull(activity. chats)) {
            ChatLogAdapter adapter = new ChatLogAdapter(activity);
            adapter.addAll(activity. chats);
            activity. chatList.setAdapter(adapter);
        } else {
            CommonUtil.showExitDialog("你暂无好友私信!",activity);
        }
    }
}
