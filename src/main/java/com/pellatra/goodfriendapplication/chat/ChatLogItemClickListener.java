/*
 * Opens ChatActivity for the tapped conversation, passing the current user's id from the
 * ClientField singleton as userid and the tapped ChatLog's userid as receiveid.
 */
package com.pellatra.goodfriendapplication.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellatra.goodfriendapplication.protocol.ClientField;

class ChatLogItemClickListener implements AdapterView.OnItemClickListener {
    final MyChatsActivity activity;

    ChatLogItemClickListener(MyChatsActivity activity) {
        this.activity = activity;
    }

    @Override   public void onItemClick(AdapterView< ?> parent, View view, int position, long id) {
        // The list's adapter must be a ChatLogAdapter, or this cast throws ClassCastException.
        ChatLogAdapter adapter = (ChatLogAdapter) parent. getAdapter();
        Intent intent = new Intent(activity,ChatActivity.class);
        intent.putExtra("userid", ClientField.getInstense().userid);
        intent.putExtra("receiveid",adapter.get(position).getUserid());
        activity.startActivity(intent);
    }
}
