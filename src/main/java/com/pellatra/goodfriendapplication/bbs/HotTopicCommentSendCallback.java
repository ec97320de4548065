/*
 * Handles the server's answer to a text or voice comment sent from the hot-topic list. On success
 * it builds a local reply item labelled "我" from the content and type captured when the comment
 * was sent, then puts it at the top of the target post's reply list. It also raises the reply
 * count, refreshes that post's reply adapter, closes the comment bar and shows a toast. Failure
 * goes only to the base class.
 */
package com.pellatra.goodfriendapplication.bbs;

import com.pellatra.goodfriendapplication.bbs.group.ReplyTarget;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;
import com.marshalchen.common.ui.ToastUtil;

import java.util.ArrayList;

class HotTopicCommentSendCallback extends ResponseCallback {
    final HotTopicFragment fragment;

    final String content;
    final int type;

    HotTopicCommentSendCallback(HotTopicFragment fragment, boolean isSend, String content, int type){
        super(isSend);
        this.fragment=fragment;
        this.content=content;
        this.type=type;
    }

    @Override
    public void onFailure(String msg) {
        super.onFailure(msg);

    }

    @Override
    public void onSuccess(String responseInfo) {
        ApiResponse response = new ApiResponse(responseInfo);
        if (response.isSuccess()) {
            CirclePostList.ReplyItem replyItem = new CirclePostList.ReplyItem();
            replyItem.nickname = "我";
            replyItem.content = content;
            replyItem.type = type;
            // comment_et's tag holds the ReplyTarget the reply went to; without one (sendComent
            // then posts to post 1) no shown list takes the reply.
            ReplyTarget target = (ReplyTarget) fragment.comment_et.getTag();
            if (target != null) {
                replyItem.replynickname = target.replyNickname;
                replyItem.replyuserid = target.replyUserId;
                // A post with no replies yet may have a null list, so one is created before the
                // insert.
                if (target.post.replylist == null)
                    target.post.replylist = new ArrayList<CirclePostList.ReplyItem>();
                target.post.replycount++;
                // Index 0 puts the newest reply first.
                target.post.replylist.add(0, replyItem);
                // The adapter receives the updated count, e.g. 3 becomes 4 after this reply.
                target.replyAdapter.setMoreCount(target.post.replycount);
                target.replyAdapter.replaceReplies(target.post.replylist);
            }
            // hideCommentEdit acts only while the bar is visible; it clears the box and any reply
            // hint.
            fragment.hideCommentEdit();
            ToastUtil.show(fragment.getActivity(), "评论成功");


        }
    }
}
