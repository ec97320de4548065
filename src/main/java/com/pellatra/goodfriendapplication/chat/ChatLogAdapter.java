/*
 * Shows the stored chat logs as a list of conversations, one row per ChatLog with avatar, name and
 * last content, and a voice icon in place of the text when msgtype is 3. LoadChatLogsTask fills it
 * from the database, and ChatLogItemClickListener reads the tapped row back by position to open
 * that conversation.
 */
package com.pellatra.goodfriendapplication.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.cache.ChatLog;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.uimodule.listviewanimations.ArrayAdapter;

class ChatLogAdapter extends ArrayAdapter<ChatLog> {
    final MyChatsActivity activity;

    ChatLogAdapter(MyChatsActivity activity) {
        this.activity = activity;
    }

    /**
     * Rows are recycled, so the avatar (the default head without a headshot) and text and voice
     * icon visibility are reset on every bind before msgtype 3 swaps them.
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the root layout params of mychats_item are not
            // applied against the list; the holder is built once per inflated row and kept in the
            // view's tag so recycled rows reuse it.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mychats_item, null);
            ChatLogViewHolder vh = new ChatLogViewHolder(activity);
            ViewUtils.inject(vh,convertView);
            convertView.setTag(vh);
        }
        ChatLogViewHolder holder = (ChatLogViewHolder) convertView.getTag();
        if (BasicUtils.judgeNotNull(get(position).getHeadshot()))
            AppServices.getInstance().bitmapUtils.display(holder.avatarView, get(position).getHeadshot());
        else
            holder.avatarView.setImageResource(R.mipmap.default_head);
        holder.nameView.setText(get(position).getName());
        holder.contentView.setText(get(position).getContent());
        holder.contentView.setVisibility(View.VISIBLE);
        holder.voiceIcon.setVisibility(View.GONE);
        if (get(position).getMsgtype() == 3){
            holder.contentView.setVisibility(View.GONE);
            holder.voiceIcon.setVisibility(View.VISIBLE);

        }
        return convertView;
    }
}
