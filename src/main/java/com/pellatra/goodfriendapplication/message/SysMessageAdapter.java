/*
 * List adapter for the system message page. SysMessageLoadCallback hands it the parsed articles
 * through setArticles and then notifies it. Each row shows an article's image, title and summary
 * in a view inflated from sys_message_item. Rows are reused through the SysMessageViewHolder kept
 * in each view's tag.
 */
package com.pellatra.goodfriendapplication.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.ViewUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.protocol.SysRecommentList;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

import java.util.List;

public class SysMessageAdapter extends BaseAdapter {
    final SysMessageFragment fragment;
    /**
     * This is null until setArticles is called; getCount and getItem treat null as an empty list.
     */
    private List<SysRecommentList.Article> articles;

    public SysMessageAdapter(SysMessageFragment fragment) {
        this.fragment = fragment;
    }

    public void setArticles(List<SysRecommentList.Article> articles) {
        this.articles = articles;
    }

    @Override
    public int getCount() {
        return articles == null ? 0 : articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles == null ? null : articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position gets the same id, the row layout's resource id.
        return R.layout.sys_message_item;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Only a freshly inflated view gets a new holder; a recycled view already carries one in
        // its tag, which is read back below.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sys_message_item, null);
            SysMessageViewHolder holder = new SysMessageViewHolder(this);
            ViewUtils.inject(holder, view);
            view.setTag(holder);
        }
        SysMessageViewHolder holder = (SysMessageViewHolder) view.getTag();
        // The list is read directly here, which works because getCount reports 0 rows while
        // articles is null.
        SysRecommentList.Article article = articles.get(position);
        // Rows whose index image fails the BasicUtils.judgeNotNull check hide the image, so a recycled row does not
        // keep an old picture.
        if (BasicUtils.judgeNotNull(article.indexingimage)) {
            holder.image.setVisibility(View.VISIBLE);
            AppServices.getInstance().bitmapUtils.display(holder.image, article.indexingimage);
        } else {
            holder.image.setVisibility(View.GONE);
        }
        holder.title.setText(article.title);
        holder.summary.setText(article.resume);
        return view;
    }
}
