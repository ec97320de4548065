/*
 * Holds the views of one ordinary article row, so the list adapter can refill a recycled row
 * without finding its views again; xUtils ViewUtils.inject fills each annotated field from the
 * inflated layout.
 */
package com.pellatra.goodfriendapplication.news;

import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;

class ArticleItemHolder {

	final NewsListAdapter adapter;
	/**
	 * Layout the adapter inflates before it injects the fields below.
	 */
	int layoutId;
	@ViewInject(R.id.article_title)
	public TextView title;
	@ViewInject(R.id.article_from)
	public TextView source;
	@ViewInject(R.id.article_view_count)
	public TextView viewCount;
	@ViewInject(R.id.article_resume)
	public TextView summary;
	@ViewInject(R.id.article_publish_time)
	public TextView publishTime;
	@ViewInject(R.id.corner_mark)
	public TextView cornerMark;
	@ViewInject(R.id.article_thumbnail)
	public ImageView thumbnail;
	
	ArticleItemHolder(NewsListAdapter adapter) {
		this.adapter = adapter;
		this.layoutId = R.layout.view_article_item;
	}
	
}
