/*
 * Reply handler for one text send, holding the adapter position of the pending row and the text to
 * store in the chat log.
 */
package com.pellatra.goodfriendapplication.chat;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.ChatMsg;

/**
 * Result of sending a text message. Marks the row at position 1 (sent) or 2 (failed), and a
 * reply that reports failure or a network failure also marks it 2.
 */
class TextSendCallback extends ResponseCallback {
    final ChatActivity activity;
    final int position;
    final String text;

    TextSendCallback(ChatActivity activity, boolean isSend, int position, String text) {
        super(isSend);
        this.activity = activity;
        this.position = position;
        this.text = text;
    }

    @Override public void onFailure(String errorMsg) {
        // position must still index the same row when the reply arrives; inserting or removing
        // rows before it would mark another message.
        activity. adapter.get(position).sendStatus = 2;
        activity. adapter.notifyDataSetChanged();
    }

    @Override public void onSuccess(String msg) {
        ApiResponse apiResponse = new ApiResponse(msg);
        if(apiResponse.isSuccess()) {
            ChatMsg.Response response = apiResponse.parseData(ChatMsg.Response.class);
            // A result other than 1 marks the row failed, yet the chat log is still saved below,
            // since saving depends only on the reply being a success.
            if(response.result == 1){
                activity. adapter.get(position).sendStatus = 1;
            }else {
                activity. adapter.get(position).sendStatus = 2;
            }
            activity. adapter.notifyDataSetChanged();
            // Saves the text with the peer's id, nickname and headshot, plus the row's
            // contentType.
            activity.   saveChatLog(activity. receiveId ,activity.peerNickname, activity.peerHeadshot,text,activity. adapter.get(position).contentType);
        } else {
            activity. adapter.get(position).sendStatus = 2;
            activity. adapter.notifyDataSetChanged();
        }
    }
}
