/*
 * Turns the server's chat-history response into list items for ChatActivity. It parses the reply
 * and stores the peer's name and headshot on the activity. It then appends each history entry to
 * the adapter in response order and scrolls to the end. Last, it saves the final item as the
 * peer's ChatLog row.
 */
package com.pellatra.goodfriendapplication.chat;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.ChatMsgList;
import com.pellatra.goodfriendapplication.user.UserInfo;

class PeerHistoryCallback extends ResponseCallback {
    final ChatActivity activity;

    /**
     * isSend is passed to ResponseCallback unchanged.
     */
    PeerHistoryCallback(ChatActivity activity, boolean isSend) {
        super(isSend);
        this.activity = activity;
    }


    @Override
    public void onSuccess(String content) {
        ApiResponse apiResp = new ApiResponse(content);
        // A reply that is not a success is dropped with no message or UI change.
        if (apiResp.isSuccess()) {
            ChatMsgList.Response resp = apiResp.parseData(ChatMsgList.Response.class);
            // Stored before the loop because saveChatLog below uses these values.
            activity.peerNickname = resp.userdata.nickname;
            activity.peerHeadshot = resp.userdata.headshot;
            final UserInfo currentUser = UserInfo.readFordb();
            if (resp.list != null) {
                for (int i = 0; i < resp.list.size(); i++) {
                    ChatMessage chatMsg = new ChatMessage(activity);
                    chatMsg.content = resp.list.get(i).content;
                    chatMsg.contentType = resp.list.get(i).msgtype;
                    chatMsg.time = resp.list.get(i).senddatetime;
                    // History items are already delivered, so sendStatus is 1, unlike the 0 of
                    // local sends.
                    chatMsg.sendStatus = 1;
                    // A sender that matches the peer's userid gets viewType 0 and the peer's name
                    // and picture. Every other entry is drawn as the current user's, with viewType
                    // 1.
                    if (resp.list.get(i).sendid == resp.userdata.userid) {
                        chatMsg.viewType = 0;
                        chatMsg.nickname = resp.userdata.nickname;
                        chatMsg.headshot = resp.userdata.headshot;
                    } else {
                        chatMsg.viewType = 1;
                        chatMsg.nickname = currentUser.getNickname();
                        chatMsg.headshot = currentUser.getHeadshot();
                    }
                    activity.adapter.add(chatMsg);
                }

                // Uses the adapter's last item, which may be a message added locally before this
                // reply, not only the last history entry. When list is null, nothing is scrolled
                // or saved.
                if (activity.adapter.getCount() > 0) {
                    activity.messageList.setSelection(activity.messageList.getCount() - 1);
                    activity.saveChatLog(resp.userdata.userid, activity.peerNickname, activity.peerHeadshot,
                            activity.adapter.get(activity.adapter.getCount() - 1).content, activity.adapter.get(activity.adapter.getCount() - 1).contentType);
                }
            }
        }
    }
}
