/*
 * Carries out the entry picked in the reply menu that ReplyItemClickListener builds for the reply
 * at position. Index 0 opens the replier's profile, index 1 opens the reply box aimed at that
 * replier, and any other index schedules PlayVoiceReplyTask.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.pellatra.goodfriendapplication.account.CheckUserInfoActivity;
import com.pellatra.goodfriendapplication.app.AppServices;

class ReplyMenuListener implements DialogInterface.OnClickListener {
    final ReplyItemClickListener itemClick;
    final int position;
    final View itemView;

    ReplyMenuListener(ReplyItemClickListener itemClick, int position, View itemView) {

        this.itemClick = itemClick;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent intent = new Intent(itemClick.host.context,
                    CheckUserInfoActivity.class);
            // The user id is read from post.replylist, while the hint below reads the adapter's
            // list; both are indexed by the same position.
            intent.putExtra("userid", itemClick.post.replylist.get(position).userid);
            itemClick.host.context.startActivity(intent);
        } else if (which == 1) {
            itemClick.host.replyBox.setVisibility(View.VISIBLE);
            itemClick.host.commentInput.requestFocus();
            AppServices.getInstance().inputMethodManager.showSoftInput(itemClick.host.commentInput, 0);
            // Example: a nickname X gives the hint 回X.
            itemClick.host.commentInput.setHint("回" + itemClick.replyAdapter.getReplies().get(position).nickname);
            // Restores any draft kept in drafts for this row's view, and replyBox's tag records
            // which row is being answered.
            itemClick.host.commentInput.setText(itemClick.host.drafts.get(itemView));
            itemClick.host.replyBox.setTag(itemView);
            // Unlike PostReplyClickListener, this target also carries the chosen replier's user id
            // and nickname.
            ReplyTarget target = new ReplyTarget(itemClick.host);
            target.postId = itemClick.post.postid;
            target.replyAdapter = (ReplyAdapter) itemClick.holder.replyList.getAdapter();
            target.post = itemClick.post;
            target.replyUserId = itemClick.post.replylist.get(position).userid;
            target.replyNickname = itemClick.post.replylist.get(position).nickname;
            itemClick.host.commentInput.setTag(target);
        } else {
            // A Handler built with no looper posts to the calling thread, here the one handling
            // the dialog click, and runs the task 100 ms later.
            Handler handler = new Handler();
            handler.postDelayed(new PlayVoiceReplyTask(this), 100);
        }
    }
}
