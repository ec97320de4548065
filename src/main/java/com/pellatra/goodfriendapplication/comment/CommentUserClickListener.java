/*
 * Opens a profile when a comment's author is tapped. The signed-in user's own comments lead to
 * AccountActivity. Anyone else's lead to CheckUserInfoActivity, with that author's userid in the
 * "userid" extra. The row's parent ViewGroup supplies the Context for both launches.
 */
package com.pellatra.goodfriendapplication.comment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.pellatra.goodfriendapplication.account.AccountActivity;
import com.pellatra.goodfriendapplication.account.CheckUserInfoActivity;
import com.pellatra.goodfriendapplication.protocol.ArticleComments;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

class CommentUserClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final ArticleComments.CommentItem commentItem;
    final ViewGroup parentView;

    CommentUserClickListener(CommentAdapter adapter, ArticleComments.CommentItem commentItem, ViewGroup parentView) {
        this.adapter = adapter;
        this.commentItem = commentItem;
        this.parentView = parentView;
    }

    @Override
    public void onClick(View v) {
        // The signed-in id is read at click time, not when the listener is built. Signing in or
        // out after the row is bound therefore changes where a tap leads.
        if (commentItem.userid == ClientField.getInstense().userid) {
            BasicUtils.sendIntent(parentView.getContext(), AccountActivity.class);
        } else {
            Intent intent = new Intent(parentView.getContext(), CheckUserInfoActivity.class);
            intent.putExtra("userid", commentItem.userid);
            parentView.getContext().startActivity(intent);
        }
    }
}
