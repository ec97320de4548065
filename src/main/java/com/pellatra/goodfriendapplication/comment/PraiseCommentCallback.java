package com.pellatra.goodfriendapplication.comment;

import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.PraiseArticleComment;
import com.marshalchen.common.ui.ToastUtil;

/**
 * Handles the praise response for one comment row. Only a successful response whose result field
 * is exactly 1 counts as success; praise is then the comment's new count.
 */
class PraiseCommentCallback extends ResponseCallback {
    final PraiseCommentClickListener owner;

    PraiseCommentCallback(PraiseCommentClickListener owner, boolean isSend) {
        super(isSend);
        this.owner = owner;
    }

    @Override
    public void onSuccess(String content) {
        ApiResponse r = new ApiResponse(content);
        if (r.isSuccess()) {
            PraiseArticleComment.Response data = r.parseData(PraiseArticleComment.Response.class);
            // Any result other than 1 (e.g. already praised) takes the same branch as a failed response.
            if (data.result == 1) {
                // Writes the returned count into the view, and into the comment so that a rebound
                // row shows it too. The empty-string prefix turns the int into text.
                owner.commentItem.praise = data.praise;
                owner.holder.praiseCount.setText("" + data.praise);
                ToastUtil.show(GFApplication.getContext(), "点赞成功", 1000);
            } else {
                ToastUtil.show(GFApplication.getContext(), "操作失败，请重试", 1000);
            }
        } else {
            ToastUtil.show(GFApplication.getContext(), "操作失败，请重试", 1000);
        }
    }
}
