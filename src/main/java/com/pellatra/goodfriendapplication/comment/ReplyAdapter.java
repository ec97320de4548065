/*
 * Binds reply items to list rows, recycling views through a holder kept in the row tag. A null
 * list is treated as empty: the count is 0, getItem returns a placeholder string and getView
 * returns null. Only the first row shows firstLabel.
 */
package com.pellatra.goodfriendapplication.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.ViewUtils;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.protocol.ReplyComments.ReplyItem;

import java.util.List;

public class ReplyAdapter extends BaseAdapter {

    private List<ReplyItem> items;

    public ReplyAdapter(List<ReplyItem> items) {
        this.items = items;
    }

    public List<ReplyItem> getItems() {
        return items;
    }

    public void setItems(List<ReplyItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // Null-safe, unlike CommentAdapter: a null list gives 0 rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? "没有回帖" : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (items == null) {
            return null;
        }

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.reply_item, null);

            ReplyViewHolder holder = new ReplyViewHolder(this);
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        }

        final ReplyItem item = items.get(position);
        ReplyViewHolder holder = (ReplyViewHolder) convertView.getTag();
        // Visibility is set both ways, because a recycled row may have been row 0 before.
        if (position == 0) {
            holder.firstLabel.setVisibility(View.VISIBLE);
        } else {
            holder.firstLabel.setVisibility(View.GONE);
        }
        holder.nicknameView.setText(item.nickname);
        holder.contentView.setText(item.content);
        // Without a headshot the default avatar is set, so a recycled row does not keep another
        // user's image.
        if (BasicUtils.judgeNotNull(item.headshot))
            AppServices.getInstance().bitmapUtils.display(holder.avatarView,
                    item.headshot + "-small200");
        else
            holder.avatarView.setImageResource(R.mipmap.default_head);
        holder.avatarView.setOnClickListener(
                new ReplyAvatarClickListener(this, item, parent)
        );
        String currentTime = CommonUtil.getCurrentTime();

        // Replies older than thirty days show the raw timestamp; newer ones show the difference
        // plus the suffix.
        if (CommonUtil.isOverThirtyDays(item.createdatetime, currentTime)) {
            holder.timeView.setText(item.createdatetime);
        } else {
            String diff = CommonUtil.getTimeDifference(item.createdatetime, currentTime) + "前";
            holder.timeView.setText(diff);
        }
        return convertView;


    }
}
