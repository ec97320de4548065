/*
 * Describes what a comment answers and is kept as the comment input's tag: the post, its id, its
 * reply adapter, and optionally the user being answered.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import com.pellatra.goodfriendapplication.protocol.CirclePostList;

public class ReplyTarget {
    public long postId;
    public ReplyAdapter replyAdapter;
    public CirclePostList.PostItem post;
    public int replyUserId;
    public String replyNickname;
    final PostAdapter host;

    public ReplyTarget(PostAdapter host) {
        this.host = host;
    }
}
