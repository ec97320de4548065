/*
 * Plays a sent voice clip when its icon is tapped: reads the url from the message's JSON content,
 * stores a read flag under that url in preferences, hides the unread dot and passes the adapter's
 * shared player to RecordPlayer.
 */
package com.pellatra.goodfriendapplication.chat;

import android.view.View;

import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.login2.RecordPlayer;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

class VoicePlayClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;
    final ChatMessage message;
    final ChatViewHolder holder;

    VoicePlayClickListener(ChatMessageAdapter adapter, int position, ChatMessage message, ChatViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        //发送状态
        if (adapter.get(position).sendStatus != 1) return;
        // Reached only for sent rows (sendStatus 1), whose content holds the uploaded url.
        // Invalid JSON ends the tap after the stack trace.
        try {
            JSONObject json = new JSONObject(message.content);
            String urlPath = json.getString("url");
            if (BasicUtils.judgeNotNull(urlPath)) {
                //设置阅读状态
                PreferencesUtils.putBoolean(GFApplication.getContext(), urlPath,true);
                holder.unreadIcon.setVisibility(View.GONE);
                //播放声音
                RecordPlayer.playRecord(adapter.player, urlPath, holder.voiceIcon);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
