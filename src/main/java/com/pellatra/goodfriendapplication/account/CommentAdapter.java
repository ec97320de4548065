/*
 * Shows a user's comments from a list of UserCommentItem that setItems replaces; a null list
 * counts as empty. getView fills a CommentViewHolder kept in each row's tag with the title, the
 * content prefixed by 评论：, the comment and praise counts, the catalog and a time label.
 */
package com.pellatra.goodfriendapplication.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.ViewUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.protocol.UserComments;

import java.util.List;

class CommentAdapter extends BaseAdapter {
    final MyCommentActivity activity;
    private List<UserComments.UserCommentItem> items;

    CommentAdapter(MyCommentActivity myCommentActivity) {
        this.activity = myCommentActivity;
    }

    public List<UserComments.UserCommentItem> getItems() {
        return items;
    }

    public void setItems(List<UserComments.UserCommentItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items == null ? null : this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, the layout resource id, rather than a per-row value.
        return R.layout.mycommentitem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //得到上下文组件的实例
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mycommentitem, null);
            CommentViewHolder holder = new CommentViewHolder(this);
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        }

        //得到单个对应的数据项
        CommentViewHolder holder = (CommentViewHolder) convertView.getTag();
        // The list calls getView only for positions below getCount, which is 0 while items is
        // null, so items is set whenever this line runs.
        UserComments.UserCommentItem item = items.get(position);

        holder.titleText.setText(item.title);
        holder.contentText.setText("评论：" + item.content);
        // The counts are concatenated with an empty string so setText gets text; an int alone
        // would be taken as a string resource id.
        holder.commentCountText.setText("" + item.comments);
        holder.commentCountText.setTag(item);
        holder.praiseText.setText("" + item.praise);
        holder.catalogText.setText(item.catalog);

        // If isOverThirtyDays holds for the creation time against now, the row shows formatDate
        // with mode 1; otherwise it shows getTimeDifference followed by 前.
        String timeNow = CommonUtil.getCurrentTime();
        if (CommonUtil.isOverThirtyDays(item.createdatetime, timeNow)) {
            //直接显示时间
            holder.timeText.setText(CommonUtil.formatDate(item.createdatetime, 1));
        } else {
            //显示时间差
            holder.timeText.setText(CommonUtil.getTimeDifference(item.createdatetime, timeNow) + "前");
        }

        return convertView;
    }
}
