/*
 * Shows at most four rows of a post's replies, in three row kinds: a reply to the post, a reply to
 * another user, and a closing row that shows how many more replies there are. Each kind inflates
 * its layout once and keeps an injected holder as the view's tag. Voice replies show an icon
 * instead of text, and an icon animation still running for a recording other than the one playing
 * is stopped.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.ViewUtils;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.login2.RecordPlayer;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;

import java.util.List;

public class ReplyAdapter extends BaseAdapter {
    private List<CirclePostList.ReplyItem> replies;

    public List<CirclePostList.ReplyItem> getReplies() {
        return replies;
    }

    /**
     * Shown as text on the "more" row; it is set apart from the replies, so callers update both.
     */
    private int moreCount;

    public void setMoreCount(int count) {
        moreCount = count;
    }

    /**
     * A null list clears the data without notifying; a different non-null list notifies; the same
     * list object does nothing, so in-place changes need replaceReplies.
     */
    public void setReplies(List<CirclePostList.ReplyItem> replies) {
        if (replies == null) {
            this.replies = null;
        } else if (this.replies != replies) {
            this.replies = replies;
            notifyDataSetChanged();
        }
    }

    /**
     * Always notifies, even when handed the same list object.
     */
    public void replaceReplies(List<CirclePostList.ReplyItem> replies) {
        this.replies = replies;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 2 replies give 2 rows, and 7 replies give 4 rows.
        if (replies == null)
            return 0;
        else if (replies.size() <= 4)
            return replies.size();
        else
            return 4;
    }

    @Override
    public Object getItem(int position) {
        if (replies == null)
            return null;
        else
            return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the three values getItemViewType returns, 0 to 2, so recycled views are reused
        // only for the same kind.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns type 0 when judgeNotNull rejects the list, before any get is tried.
        if (!BasicUtils.judgeNotNull(replies))
            return 0;
        // With 4 or more replies the fourth row is the "more" row, so for example 4 replies show
        // three replies and the count; with 3 or fewer every row is a reply.
        if (replies.size() > 3 && position == 3)
            return 2;
        CirclePostList.ReplyItem item = replies.get(position);
        // A replyuserid of 0 gives type 0; any other value gives type 1, whose text adds the
        // answered user's nickname.
        return item.replyuserid == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == 0) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.bbs_list_reply_item, null);
                ReplyItemHolder holder = new ReplyItemHolder(this);
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            }
            CirclePostList.ReplyItem item = replies.get(position);
            ReplyItemHolder holder = (ReplyItemHolder) convertView.getTag();
            // For type 2 the content is compared with RecordPlayer.playingUrl, and only the
            // nickname and separator are shown as text.
            if (item.type == 2) {
                holder.voiceIcon.setVisibility(View.VISIBLE);
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.voiceIcon.getDrawable();
                // An icon still animating for another recording, for example in a recycled view,
                // is stopped and set to frame 3.
                if (!item.content.equals(RecordPlayer.playingUrl) && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(3);
                }
                holder.contentText.setNamedText(item.nickname, "：", null);
            } else {
                holder.contentText.setNamedText(item.nickname,
                        "：" + item.content, null);
                // Hidden again because a recycled view may come from a voice row.
                holder.voiceIcon.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.bbs_list_reply_item, null);
                ReplyItemHolder holder = new ReplyItemHolder(this);
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            }
            CirclePostList.ReplyItem item = replies
                    .get(position);
            ReplyItemHolder holder = (ReplyItemHolder) convertView.getTag();
            if (item.type == 2) {
                holder.voiceIcon.setVisibility(View.VISIBLE);
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.voiceIcon.getDrawable();
                if (!item.content.equals(RecordPlayer.playingUrl) && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(3);
                }
                holder.contentText.setNamedText(item.nickname, " 回复 " + item.replynickname + "：", null);
            } else {
                holder.contentText.setNamedText(item.nickname, " 回复 " + item.replynickname + "："
                        + item.content, null);
                holder.voiceIcon.setVisibility(View.GONE);
            }
        } else {
            // Type 2 row; the count is turned into a string before setText, since an int argument
            // would be read as a resource id.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.bbs_list_more_reply_item, null);
                MoreRepliesHolder holder = new MoreRepliesHolder(this);
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            }
            ((MoreRepliesHolder) convertView.getTag()).moreText
                    .setText("" + moreCount);

        }
        return convertView;
    }
}
