/*
 * One chat bubble: viewType picks the row layout (0 or 1) and contentType picks text (1) or voice
 * (3) binding in ChatMessageAdapter.
 */
package com.pellatra.goodfriendapplication.chat;

public class ChatMessage {
    final ChatActivity    activity;
    public String nickname;
    public String time;
    public int    contentType;
    public String content;
    public String headshot;
    public int    sendStatus;//0:正在发送,1:发送成功,2:发送失败
    public int viewType;

    public ChatMessage(ChatActivity activity) {
        this.activity = activity;
    }
}
