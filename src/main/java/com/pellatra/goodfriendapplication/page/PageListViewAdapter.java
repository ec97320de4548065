package com.pellatra.goodfriendapplication.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.protocol.ArticleComments.CommentItem;

import java.util.List;

/**
 * The first comments shown under an article (NewsWebActivity.getComments).
 */
public class PageListViewAdapter extends BaseAdapter {
    private List<CommentItem> items;

    public PageListViewAdapter(List<CommentItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_comments_item, null);
            ItemHolder holder = new ItemHolder();
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        }
        CommentItem item = items.get(position);
        ItemHolder holder = (ItemHolder) convertView.getTag();
        holder.nickname.setText(item.nickname);
        holder.content.setText(item.content);
        holder.praise.setText("赞" + item.praise);
        if (com.marshalchen.common.commonUtils.a.a.a(item.headshot))
            AppServices.getInstance().bitmapUtils.display(holder.avatar, item.headshot + "-small200");
        String currentTime = CommonUtil.getCurrentTime();
        if (CommonUtil.isOverThirtyDays(item.createdatetime, currentTime)) {
            holder.time.setText(item.createdatetime);
        } else {
            holder.time.setText(CommonUtil.getTimeDifference(item.createdatetime, currentTime) + "前");
        }
        return convertView;
    }

    static class ItemHolder {
        @ViewInject(R.id.page_comment_avatar)
        ImageView avatar;
        @ViewInject(R.id.page_comment_nickname)
        TextView nickname;
        @ViewInject(R.id.page_comment_content)
        TextView content;
        @ViewInject(R.id.page_comment_time)
        TextView time;
        @ViewInject(R.id.page_comment_praise)
        TextView praise;
    }
}
