/*
 * Backs one catalog's article list: an optional top banner row, then one row per article in the
 * current response. When the response has top articles, position 0 is the banner and each later
 * position maps to list index position - 1, so getCount adds one. getView picks the row kind
 * through getItemViewType, inflates and injects a holder on first use, and refills recycled rows.
 * Tapping a banner slide opens NewsWebActivity with the article id and image url stored on that
 * slide.
 */
package com.pellatra.goodfriendapplication.news;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.ViewUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.page.NewsWebActivity;
import com.pellatra.goodfriendapplication.protocol.ArticleList;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.uimodule.slider.SliderLayout;
import com.marshalchen.common.uimodule.slider.SliderTypes.BaseSliderView;
import com.marshalchen.common.uimodule.slider.SliderTypes.BaseSliderView.OnSliderClickListener;
import com.marshalchen.common.uimodule.slider.SliderTypes.TextSliderView;
import com.marshalchen.common.uimodule.slider.Animations.DescriptionAnimation;

public class NewsListAdapter extends BaseAdapter implements OnSliderClickListener{
	
	private Context context;
	/**
	 * Current page data. It stays null until setResponse is called, and while it is null the list
	 * shows no rows.
	 */
	private ArticleList.Response response;
	/**
	 * True when the response carries top articles; it decides whether row 0 is the banner.
	 */
	private boolean hasTop;
	
	public NewsListAdapter(Context context) {
		this.context = context;
	}
	
	public ArticleList.Response getResponse() {
		return this.response;
	}
	
	public void setResponse(ArticleList.Response response) {
		// Assumes a non-null response. hasTop follows each response's top articles.
		this.response = response;
		this.hasTop = BasicUtils.judgeNotNull(response.top);
	}

	@Override
	public void onSliderClick(BaseSliderView slider) {
		// Reads back the id and image url that getView stored in this slide's bundle.
		int article_id = slider.getBundle().getInt("id");
		Intent intent = new Intent(context, NewsWebActivity.class);
		intent.putExtra("articleid", article_id);
		intent.putExtra("img_url", slider.getBundle().getString("img_url"));
		context.startActivity(intent);
	}

	public boolean hasTop() {
		return this.hasTop;
	}

	@Override
	public int getCount() {
		// Example: 10 articles with top articles give 11 rows, and 10 articles without them give
		// 10 rows.
		return response == null ? 0 : (this.hasTop ? this.response.list.size() + 1 : this.response.list.size());
	}

	@Override
	public Object getItem(int position) {
		return response == null ? null : this.response.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the row's layout resource, not a per-article value.
		return position == 0 && this.hasTop ? R.layout.view_top_banner : R.layout.view_article_item;
	}
	
	@Override
	public int getViewTypeCount() {
		return 4;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Type 1 is the banner and 0 an article row. These must match the cases in getView, so a
		// recycled view comes back with the right holder in its tag.
		return position == 0 && this.hasTop ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		switch (this.getItemViewType(position)) {
		case 0:
			// Only a new view is inflated; a recycled one already carries its holder in the tag.
			if (convertView == null) {
				ArticleItemHolder articleItemHolder = new ArticleItemHolder(this);
				convertView = LayoutInflater.from(this.context).inflate(articleItemHolder.layoutId, null);
				ViewUtils.inject(articleItemHolder, convertView);
				convertView.setTag(articleItemHolder);
			}
			ArticleItemHolder articleItemHolder = (ArticleItemHolder) convertView.getTag();
			// Example: with a banner, position 3 reads list index 2.
			int real_position = this.hasTop ? position - 1 : position;
			ArticleList.ArticleItem article_item = this.response.list.get(real_position);
			articleItemHolder.title.setText(article_item.title);
			articleItemHolder.source.setText(article_item.originfrom);
			// The count is shown after a fixed label.
			articleItemHolder.viewCount.setText("点击：" + article_item.viewcount);
			String currentTime = CommonUtil.getCurrentTime();
			// Items older than a day show a formatted date; newer ones show the elapsed time
			// followed by a suffix.
			if (CommonUtil.isOverOneDay(article_item.publishdatetime, currentTime)) {
				articleItemHolder.publishTime.setText(CommonUtil.formatDate(article_item.publishdatetime, 1));
			} else {
				articleItemHolder.publishTime.setText(CommonUtil.getTimeDifference(article_item.publishdatetime, currentTime) + "前");
			}
			articleItemHolder.summary.setText(article_item.resume);
			// Both branches set the visibility, so a recycled row never keeps the previous
			// article's thumbnail state.
			if (article_item.indexingimage == null || article_item.indexingimage.equals("")) {
				articleItemHolder.thumbnail.setVisibility(View.GONE);
			} else {
				articleItemHolder.thumbnail.setVisibility(View.VISIBLE);
				AppServices.getInstance().bitmapUtils.display(articleItemHolder.thumbnail, article_item.indexingimage);
			}
			// The corner mark text shows only for cornertype 0. Other types hide it, so a recycled
			// row drops its earlier mark.
			if (article_item.cornertype == 0) {
				if (BasicUtils.judgeNotNull(article_item.cornermark)) {
					articleItemHolder.cornerMark.setText(article_item.cornermark);
					articleItemHolder.cornerMark.setVisibility(View.VISIBLE);
				} else {
					articleItemHolder.cornerMark.setVisibility(View.GONE);
				}
			} else {
				articleItemHolder.cornerMark.setVisibility(View.GONE);
			}
			break;
		case 1:
			if (convertView == null) {
				TopBannerHolder topBannerHolder = new TopBannerHolder(this);
				convertView = LayoutInflater.from(this.context).inflate(topBannerHolder.layoutId, null);
				ViewUtils.inject(topBannerHolder, convertView);
				convertView.setTag(topBannerHolder);
			}
			TopBannerHolder topBannerHolder = (TopBannerHolder) convertView.getTag();
			// Slides are built again whenever the top articles differ from the ones the banner
			// (new or recycled) was built with; the slider's tag holds those.
			if (topBannerHolder.slider.getTag() != this.response.top) {
				topBannerHolder.slider.setTag(this.response.top);
				topBannerHolder.slider.removeAllSliders();
				// Each slide keeps its article's id and image url in its bundle for onSliderClick.
				for (ArticleList.ArticleItem article : this.response.top) {
					TextSliderView textSliderView = new TextSliderView(this.context);
					textSliderView.description(article.title);
					textSliderView.image(article.indexingimage);
					textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
					textSliderView.setOnSliderClickListener(this);
					textSliderView.getBundle().putInt("id", article.articleid);//添加文档id属性
					textSliderView.getBundle().putString("img_url", article.indexingimage);
					topBannerHolder.slider.addSlider(textSliderView);
				}
				// Transformer, indicator, animation and duration are applied only when the slides
				// are rebuilt.
				topBannerHolder.slider.setPresetTransformer(SliderLayout.Transformer.Default);
				topBannerHolder.slider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
				topBannerHolder.slider.setCustomAnimation(new DescriptionAnimation());
				topBannerHolder.slider.setDuration(10000);
			}
		}
		return convertView;
	}

}
