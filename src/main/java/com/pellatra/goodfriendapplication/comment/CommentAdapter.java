/*
 * Binds article comments to list rows. Each row shows the nickname, text, praise and reply counts,
 * an avatar and a time label. Rows are recycled through a holder stored in the view tag. Every
 * bind replaces the praise-count and avatar click listeners with new ones that carry the row's
 * item. Times older than thirty days show the raw timestamp; newer ones show a relative difference
 * with a suffix.
 */
package com.pellatra.goodfriendapplication.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.protocol.ArticleComments.CommentItem;

import java.util.List;

public class CommentAdapter extends BaseAdapter {
    private List<CommentItem> items;
    private BitmapUtils bitmapUtils;

    public CommentAdapter(List<CommentItem> items) {
        // The list is kept by reference, so callers that change it must then call
        // notifyDataSetChanged.
        this.items = items;
        // One BitmapUtils per adapter, built on the application context.
        bitmapUtils = new BitmapUtils(GFApplication.getContext());
    }

    public List<CommentItem> getItems() {
        return items;
    }

    public void setItems(List<CommentItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // No null check here: items must be set before the list asks for a count.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, null);

            // comment_item rows reuse CommentViewHolder, so the layout must carry its view
            // ids.
            CommentViewHolder holder = new CommentViewHolder(this);
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        }

        CommentItem item = items.get(position);
        // Reached for new and recycled rows alike, so every field below is rewritten on each bind.
        CommentViewHolder holder = (CommentViewHolder) convertView.getTag();
        holder.nickname.setText(item.nickname);
        holder.content.setText(item.content);

        // Counts are turned into strings before setText, so they are not taken as resource ids.
        holder.praiseCount.setText(item.praise + "");
        holder.praiseCount.setOnClickListener(new PraiseCommentClickListener(this, item, holder));
        holder.commentCount.setText(item.replys + "");


        // The avatar image is loaded only when the check on headshot passes; otherwise the row
        // shows the default avatar, not a recycled row's earlier one.
        if (BasicUtils.judgeNotNull(item.headshot))
            bitmapUtils.display(holder.avatar,
                    item.headshot + "-small200");
        else
            holder.avatar.setImageResource(R.mipmap.default_head);

        holder.avatar.setOnClickListener(new CommentUserClickListener(this, item, parent));

       // The current time is read for each row. Rows older than thirty days show createdatetime as
       // it is; others show the difference followed by the suffix.
       String currentTime = CommonUtil.getCurrentTime();
        if (CommonUtil.isOverThirtyDays(item.createdatetime, currentTime)) {
            holder.time.setText(item.createdatetime);
        } else {
            String diff = CommonUtil.getTimeDifference(item.createdatetime, currentTime) + "前";
            holder.time.setText(diff);
        }
        return convertView;
    }
}
