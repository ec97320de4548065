/*
 * Binds circle reply items into rows of two layouts, chosen per row by replyuserid.
 * getItemViewType decides both the layout getView inflates and the id getItemId returns, and each
 * inflated view keeps a CircleReplyViewHolder in its tag for reuse. Voice replies (type 2) show a
 * fixed label and an animated icon. Their clicks go to ReplyContentClickListener or
 * ReplyVoiceClickListener, which get the adapter, item and holder. Whether a recycled icon keeps
 * animating depends on the static RecordPlayer.playingUrl matching the item's content.
 */
package com.pellatra.goodfriendapplication.comment;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.ViewUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.protocol.CircleReplyComments;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.login2.RecordPlayer;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

import java.util.List;

/**
 * Adapter for circle replies, with two row layouts.
 */
public class CircleReplyAdapter extends BaseAdapter{

    /**
     * Public and replaced by setItems. It may be null: getCount then reports 0, so getView is
     * never asked for a row.
     */
    public List<CircleReplyComments.PostReplyItem> items;

    /**
     * A single player is shared by every row of this adapter, so starting one clip uses the same
     * player as any other.
     */
    MediaPlayer mediaPlayer=new MediaPlayer();

    public List<CircleReplyComments.PostReplyItem> getItems() {
        return items;
    }

    public void setItems(List<CircleReplyComments.PostReplyItem> items) {

        // Only the reference changes. Rows redraw once the caller notifies the adapter.
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null items list is treated as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getViewTypeCount() {
        // This must match the highest value returned by getItemViewType (1) plus one, or recycled
        // views could be given to the wrong layout.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ids are one of two fixed constants chosen by view type. They are not unique per row,
        // so they cannot identify an item.
        if (getItemViewType(position) == 0) {
            return 2130968679L;
        } else {
            return 2130968681L;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Before setItems, every position reports type 0.
        if (items == null) {
            return 0;
        }
        // A replyuserid of 0 or less means a plain reply (type 0). A positive value means a reply
        // to another user (type 1), which uses a different layout.
        if (items.get(position).replyuserid <= 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (getItemViewType(position) == 0) {
            // A holder is created only for a newly inflated view and stored in its tag. A recycled
            // view of the same type reuses it.
            if (convertView == null) {
                // Inflating with a null parent discards the layout root's own LayoutParams, so the
                // list applies its defaults.
                convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reply_item, null);
                CircleReplyViewHolder holder = new CircleReplyViewHolder(this);
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            }
            CircleReplyComments.PostReplyItem item = items.get(position);
            CircleReplyViewHolder holder = (CircleReplyViewHolder) convertView.getTag();

            // For voice replies, content holds the audio URL, so a fixed label is shown instead of
            // the text.
            if (item.type == 2) {
                holder.content.setText("语音消息： ");
                holder.voiceIcon.setVisibility(View.VISIBLE);
                Drawable drawable = holder.voiceIcon.getDrawable();
                // The voice icon's drawable must be an AnimationDrawable, or this cast fails.
                AnimationDrawable voiceAnimation = (AnimationDrawable) drawable;
                // A recycled row may still be animating for another clip. Unless this item is the
                // one playing, the animation stops and frame 3 is selected, which needs at least
                // four frames.
                if (!item.content.equals(RecordPlayer.playingUrl) && voiceAnimation.isRunning()) {
                    voiceAnimation.stop();
                    voiceAnimation.selectDrawable(3);
                }
            } else {
                holder.voiceIcon.setVisibility(View.GONE);
                holder.content.setText(item.content);
            }
            // The listener is rebound on every bind so it always points at the current item, even
            // when the icon is hidden.
            holder.voiceIcon.setOnClickListener(new ReplyContentClickListener(this,item,holder));


            // In type 0 rows the colon follows the author's nickname. In type 1 rows it follows
            // the replied-to nickname.
            holder.nickname.setText(item.nickname + ":");
            // Rows without a headshot get the default image explicitly, so a recycled row never
            // keeps the previous user's avatar.
            if (BasicUtils.judgeNotNull(item.headshot)) {
                // The "-small200" suffix is added to the headshot URL to request the variant
                // image.
                AppServices.getInstance().bitmapUtils.display(holder.avatar, item.headshot + "-small200");
            } else {
                holder.avatar.setImageResource(R.mipmap.default_head);
            }


            String postTime = item.postdatetime;
            // The current time is read once and used for both the thirty-day check and the
            // difference text, so both use the same moment.
            String currentTime = CommonUtil.getCurrentTime();
            // Posts older than thirty days show the raw timestamp. Newer ones show the difference
            // with a "前" suffix.
            if (CommonUtil.isOverThirtyDays(postTime, currentTime)) {
                holder.time.setText(item.postdatetime);
            } else {
                holder.time.setText(CommonUtil.getTimeDifference(item.postdatetime, currentTime) + "前");
            }
        } else {
            // When getViewTypeCount is correct, a recycled view only comes back for its own type,
            // so a type 1 row never receives a reply_item view here.
            if (convertView == null) {
                convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reply_reply_item, null);
                CircleReplyViewHolder holder = new CircleReplyViewHolder(this);
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);
            }
            CircleReplyComments.PostReplyItem item = items.get(position);
            CircleReplyViewHolder holder = (CircleReplyViewHolder) convertView.getTag();

            if (item.type == 2) {
                holder.content.setText("语音消息： ");
                holder.replyVoiceIcon.setVisibility(View.VISIBLE);
                Drawable drawable = holder.replyVoiceIcon.getDrawable();
                AnimationDrawable voiceAnimation = (AnimationDrawable) drawable;
                // Mirrors the type 0 branch on replyVoiceIcon, so that drawable must also be an
                // AnimationDrawable with a frame at index 3.
                if (!item.content.equals(RecordPlayer.playingUrl) && voiceAnimation.isRunning()) {
                    voiceAnimation.stop();
                    voiceAnimation.selectDrawable(3);
                }
            } else {
                holder.replyVoiceIcon.setVisibility(View.GONE);
                holder.content.setText(item.content);
            }
            // Type 1 rows animate replyVoiceIcon, so they use the listener that targets that view.
            holder.replyVoiceIcon.setOnClickListener(new ReplyVoiceClickListener(this,item,holder));


            holder.nickname.setText(item.nickname);
            if (BasicUtils.judgeNotNull(item.headshot)) {
                AppServices.getInstance().bitmapUtils.display(holder.avatar, item.headshot + "-small200");
            } else {
                holder.avatar.setImageResource(R.mipmap.default_head);
            }
            String postTime = item.postdatetime;
            String currentTime = CommonUtil.getCurrentTime();
            if (CommonUtil.isOverThirtyDays(postTime, currentTime)) {
                holder.time.setText(item.postdatetime);
            } else {
                holder.time.setText(CommonUtil.getTimeDifference(item.postdatetime, currentTime) + "前");
            }
            // Only type 1 rows set replyNickname. The type 0 branch never touches it.
            holder.replyNickname.setText(item.replynickname + ":");

        }

        // Both branches return the view they just bound, whether newly inflated or recycled.
        return convertView;
    }

}
