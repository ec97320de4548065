/*
 * Reply handler for sending an uploaded voice message; it sets the pending row's status from the
 * server's result and saves the message's JSON content to the chat log.
 */
package com.pellatra.goodfriendapplication.chat;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.ChatMsg;

class VoiceSendCallback extends ResponseCallback {
    final ChatActivity activity;
    final int position;
    final ChatMessage message;

    VoiceSendCallback(ChatActivity activity, boolean isSend, int position, ChatMessage message) {
        super(isSend);
        this.activity = activity;
        this.position = position;
        this.message = message;
    }

    @Override public void onFailure(String errorMsg) {
        // A network failure marks the row failed without saving a chat log.
        activity. adapter.get(position).sendStatus = 2;
        activity. adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String msg) {
        ApiResponse apiResponse = new ApiResponse(msg);

        if(apiResponse.isSuccess()) {
            ChatMsg.Response response = apiResponse.parseData(ChatMsg.Response.class);
            if(response.result == 1) {
                // Copies the uploaded content into the row, because a tap plays a clip only when
                // its sendStatus is 1.
                activity. adapter.get(position).content = message.content;
                activity. adapter.get(position).sendStatus = 1;
            }else {
                activity. adapter.get(position).sendStatus = 2;
            }
            activity. adapter.notifyDataSetChanged();
            // The log keeps message.content, the url and seconds JSON, with the message's
            // contentType, and is written for either result once the reply itself succeeds.
            activity.  saveChatLog(activity.receiveId, activity.peerNickname, activity.peerHeadshot, message.content,message.contentType);
        } else {
            activity. adapter.get(position).sendStatus = 2;
            // An unsuccessful reply marks the row failed and skips the chat log.
            activity. adapter.notifyDataSetChanged();
        }
    }
}
