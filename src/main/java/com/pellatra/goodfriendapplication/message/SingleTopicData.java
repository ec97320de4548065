package com.pellatra.goodfriendapplication.message;

import com.pellatra.goodfriendapplication.protocol.SinglePostById;

/**
 * Holds one post's id, parsed response, and the nickname and user id a reply goes to, tied to the
 * SingleTopicActivity that owns it.
 */
public class SingleTopicData {
    final SingleTopicActivity activity;

    public SingleTopicData(SingleTopicActivity activity) {
        this.activity = activity;
    }

    public long postId;
    public SinglePostById.Response response;
    public String replyNickname;
    public int replyUserId;
}
