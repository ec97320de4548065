/*
 * Opens the reply box for a comment on the post itself. It shows the box, focuses the input and
 * raises the soft keyboard, restores the draft for the clicked view, and tags the input with a
 * ReplyTarget for this post.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.view.View;

import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;

class PostReplyClickListener implements View.OnClickListener {
    final PostAdapter host;
    final CirclePostList.PostItem post;
    final PostDetailHolder holder;

    PostReplyClickListener(PostAdapter host, CirclePostList.PostItem post, PostDetailHolder holder) {
        this.host = host;
        this.post = post;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        host.replyBox.setVisibility(View.VISIBLE);
        host.commentInput.requestFocus();
        AppServices.getInstance().inputMethodManager.showSoftInput(host.commentInput, 0);
        // Draft text is keyed by the clicked view in drafts.
        host.commentInput.setText(host.drafts.get(view));
        host.replyBox.setTag(view);
        // replyUserId and replyNickname are left at 0 and null, unlike in ReplyMenuListener, which
        // fills them for a reply to one user.
        ReplyTarget target = new ReplyTarget(host);
        target.postId = post.postid;
        target.post = post;
        target.replyAdapter = (ReplyAdapter) holder.replyList.getAdapter();
        host.commentInput.setTag(target);
    }


}
