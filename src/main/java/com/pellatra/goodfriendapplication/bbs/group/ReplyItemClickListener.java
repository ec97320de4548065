/*
 * Handles taps on a post's reply rows. The fourth row opens the post's full comments, and a tap on
 * the user's own reply does nothing. A logged-out user gets the login dialog; otherwise a menu
 * offers viewing the replier's profile and answering them, plus playing the recording when the
 * reply has type 2. ReplyMenuListener carries out the chosen entry.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;
import com.pellatra.goodfriendapplication.protocol.ClientField;

class ReplyItemClickListener implements AdapterView.OnItemClickListener {
    final PostAdapter host;
    final CirclePostList.PostItem post;
    final ReplyAdapter replyAdapter;
    final PostDetailHolder holder;

    ReplyItemClickListener(PostAdapter host, CirclePostList.PostItem post, ReplyAdapter replyAdapter, PostDetailHolder holder) {
        this.host = host;
        this.post = post;
        this.replyAdapter = replyAdapter;
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        // Position 3 is the row ReplyAdapter turns into the "more" row once there are 4 or more
        // replies.
        if (position == 3) {
            host.openComments(post.postid);
        } else {
            // Compares the logged-in user's id with the reply's author, before the login check.
            if (ClientField.getInstense().userid == replyAdapter.getReplies().get(position)
                    .userid)
                return;
            if (!ClientField.getInstense().isLogin()) {
                CommonUtil.showLoginDialog(host.context);
            } else {
                // Entry order matters: ReplyMenuListener maps indexes 0, 1 and 2 to these actions.
                String[] defaultReply = {"查看资料", "回复对方"};
                String[] voiceReply = {"查看资料", "回复对方", "播放语音"};
                String[] menu = replyAdapter.getReplies().get(position).type == 2 ? voiceReply : defaultReply;

                new AlertDialog.Builder(host.context).setTitle("操作")
                        .setNegativeButton("取消", null)
                        .setItems(menu, new ReplyMenuListener(this, position, view)).show();
            }
        }
    }

}
