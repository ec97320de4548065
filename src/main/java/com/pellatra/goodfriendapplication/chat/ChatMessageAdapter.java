/*
 * Binds a conversation's messages into two row layouts chosen by viewType, then fills text or
 * voice content chosen by contentType, with a day header and a send status on each row. Voice rows
 * parse their content as JSON holding the clip url and its length in seconds, show an unread dot
 * on received clips until played, and ask RecordPlayer to download clips with no stored local
 * path. Taps on a voice icon go to VoicePlayClickListener, which plays through this adapter's
 * single MediaPlayer.
 */
package com.pellatra.goodfriendapplication.chat;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.login2.RecordPlayer;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.marshalchen.common.uimodule.listviewanimations.ArrayAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageAdapter extends ArrayAdapter<ChatMessage> {
    /**
     * Shared by all rows: every VoicePlayClickListener hands this same player to
     * RecordPlayer.playRecord.
     */
    MediaPlayer player = new MediaPlayer();

    @Override
    public int getViewTypeCount() {
        // Two layouts, so every message's viewType must be 0 or 1; ListView passes back a
        // convertView only to rows of the same type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return get(position).viewType;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int itemViewType =  getItemViewType(position);
        switch (itemViewType){
            case 0:
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_others_item, null);
                    ChatViewHolder vh = new ChatViewHolder(this);
                    ViewUtils.inject(vh,convertView);
                    // The avatar is loaded here, once per inflated row, from the headshot url with
                    // "-small200" appended.
                    if (BasicUtils.judgeNotNull(get(position).headshot))
                        AppServices.getInstance().bitmapUtils.display(vh.avatarView, get(position).headshot + "-small200");
                    convertView.setTag(vh);
                }
                break;
            case 1:
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_user_item, null);
                    ChatViewHolder vh = new ChatViewHolder(this);
                    ViewUtils.inject(vh,convertView);
                    if (BasicUtils.judgeNotNull(get(position).headshot))
                        AppServices.getInstance().bitmapUtils.display(vh.avatarView, get(position).headshot + "-small200");
                    convertView.setTag(vh);
                }
                break;
        }

        // The tag is the ChatViewHolder set at inflation; a recycled row still carries it because
        // it comes back for the same view type.
        ChatViewHolder holder = (ChatViewHolder) convertView.getTag();
        final ChatMessage message = get(position);
        // Only contentType 1 (text) and 3 (voice) are bound; a row with any other type keeps the
        // views as the recycled row last showed them.
        switch (message.contentType) {
            case 1:
                // The voice-only views are hidden first so a row recycled from a voice message
                // shows no leftover icon, duration or unread dot.
                holder.contentView.setVisibility(View.VISIBLE);
                holder.voiceIcon.setVisibility(View.GONE);
                holder.durationView.setVisibility(View.GONE);
                holder.voiceIcon.setVisibility(View.GONE);
                holder.unreadIcon.setVisibility(View.GONE);
                holder.contentView.setText(get(position).content);
                holder.nameView.setText(get(position).nickname);
                // A day header appears on the first row and wherever the day changes: with the
                // previous message at 23:50 and this one at 00:10 the next day, isSameDay is false
                // and the header shows formatDate(time, 0).
                if(position == 0 || !CommonUtil.isSameDay(CommonUtil.parseDate(get(position-1).time), CommonUtil.parseDate(get(position).time))) {
                    holder.dateView.setVisibility(View.VISIBLE);
                    holder.dateView.setText(CommonUtil.formatDate(get(position).time,0));
                }else {
                    holder.dateView.setVisibility(View.GONE);
                }
                //发送状态
                if (get(position).sendStatus == 0) {
                    // Status 0 shows the spinner, 2 shows the failure icon, and any other value
                    // hides both.
                    holder.sendFailIcon.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                } else if (get(position).sendStatus == 2) {
                    holder.sendFailIcon.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                } else {
                    holder.sendFailIcon.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.GONE);
                }
                break;
            //声音
            case 3:
                holder.voiceIcon.setVisibility(View.VISIBLE);
                holder.voiceIcon.setVisibility(View.VISIBLE);
                holder.contentView.setVisibility(View.GONE);
                holder.nameView.setText(get(position).nickname);
                if(position == 0 || !CommonUtil.isSameDay(CommonUtil.parseDate(get(position-1).time), CommonUtil.parseDate(get(position).time))) {
                    holder.dateView.setVisibility(View.VISIBLE);
                    holder.dateView.setText(CommonUtil.formatDate(get(position).time,0));
                }else {
                    holder.dateView.setVisibility(View.GONE);
                }
                if (get(position).sendStatus == 0) {
                    holder.sendFailIcon.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    // The duration label is hidden while the clip is still sending and shown once
                    // it is sent (status 1).
                    holder.durationView.setVisibility(View.GONE);
                } else if (get(position).sendStatus == 2) {
                    holder.sendFailIcon.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                } else {
                    holder.sendFailIcon.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.durationView.setVisibility(View.VISIBLE);
                }

                if (itemViewType == 0) {
                    // Received clips (viewType 0) start with the unread dot shown; it is hidden
                    // below when the clip's url is marked read in preferences.
                    holder.unreadIcon.setVisibility(View.VISIBLE);
                }
                // content is the JSON written at upload. If parsing fails, urlPath stays null
                // and the url steps below are skipped.
                String urlPath = null;
                if(BasicUtils.judgeNotNull(message.content)) {
                    try {
                        JSONObject json = new JSONObject(message.content);
                        urlPath = json.getString("url");
                        int second = json.getInt("second");
                        // A "second" of 5 shows as 5''; if getInt throws, urlPath is already set
                        // but the duration text keeps its previous value.
                        holder.durationView.setText(second + "''");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if(BasicUtils.judgeNotNull(urlPath)) {
                    // localPath is the value under this url in the "urlpath" preferences, which
                    // VoiceUploadCallback writes for clips uploaded here; with none found the clip
                    // is downloaded. The click listener set after this block is rebuilt on every
                    // bind, so it holds this row's position, message and holder.
                    String localPath = BasicUtils.getSharedPreferences(GFApplication.getContext(),"urlpath",urlPath);
                    //收到的语音是否已读
                    if (itemViewType == 0 && PreferencesUtils.getBoolean(GFApplication.getContext(), urlPath))  holder.unreadIcon.setVisibility(View.GONE);
                    //下载声音
                    if (!BasicUtils.judgeNotNull(localPath))  RecordPlayer.downloadRecord(urlPath);
                }
                //阅读状态
                holder.voiceIcon.setOnClickListener(new VoicePlayClickListener(this,position,message,holder));
                break;
        }
        return convertView;
    }
}
