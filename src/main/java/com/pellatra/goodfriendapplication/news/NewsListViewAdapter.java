/*
 * Turns an ArticleList.Response into list rows. When the response has top items, row 0 is an image
 * slider built from them and every article moves down one position; otherwise rows map one-to-one
 * to the list. Rows are recycled through holder objects kept in each view's tag and filled by
 * ViewUtils.inject. Slides and rows open NewsWebActivity with an article id and image URL. Until
 * setArticleList is called, the adapter reports zero rows.
 */
package com.pellatra.goodfriendapplication.news;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.common.GlobalVariable;
import com.pellatra.goodfriendapplication.page.NewsWebActivity;
import com.pellatra.goodfriendapplication.protocol.ArticleList;
import com.pellatra.goodfriendapplication.utils.GFUtils;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.uimodule.slider.Animations.DescriptionAnimation;
import com.marshalchen.common.uimodule.slider.SliderLayout;
import com.marshalchen.common.uimodule.slider.SliderTypes.BaseSliderView;
import com.marshalchen.common.uimodule.slider.SliderTypes.TextSliderView;

/**
 * ListView适配器
 * 
 */
public class NewsListViewAdapter extends BaseAdapter implements
		BaseSliderView.OnSliderClickListener {

	/**
	 * Reported as the number of view types. getItemViewType itself returns only ITEM_TYPE_THUMB or
	 * ITEM_TYPE_SLIDER.
	 */
	private static final int ITEM_COUNT = 4;
	public static final int ITEM_TYPE_THUMB = 0;
	public static final int ITEM_TYPE_SLIDER = 1;
	public static final int ITEM_TYPE_BIG = 2;
	public static final int ITEM_TYPE_MULTI = 3;
	private Context context;
	private ArticleList.Response articleList;
	private boolean showImageSlider;

	public ArticleList.Response getArticleList() {
		return articleList;
	}

	/**
	 * The argument must be non-null, because its top field is read straight away.
	 */
	public void setArticleList(ArticleList.Response articleList) {
		this.articleList = articleList;
		// showImageSlider follows each response's top items.
		this.showImageSlider = BasicUtils.judgeNotNull(articleList.top);
	}

	@Override
	public int getItemViewType(int position) {
		return (position == 0 && showImageSlider) ? ITEM_TYPE_SLIDER
				: ITEM_TYPE_THUMB;
	}

	@Override
	public int getViewTypeCount() {

		return ITEM_COUNT;

	}

	public NewsListViewAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// Before any data is set, the list shows no rows.
		if (articleList == null)
			return 0;
		if (showImageSlider) {
			// One extra row for the slider. For example, 10 articles plus top items give 11 rows.
			return articleList.list.size() + 1;
		} else {
			return articleList.list.size();
		}

	}

	public boolean isShowImageSlider() {
		return showImageSlider;
	}

	@Override
	public Object getItem(int position) {
		if (articleList == null)
			return null;
		return articleList.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row's layout resource, so every article row reports the same id and only
		// the slider row differs.
		return (position == 0 && showImageSlider) ? R.layout.imageslider
				: R.layout.news_listview_item;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		switch (type) {
		case ITEM_TYPE_SLIDER:
			// Inflates and injects a holder only for new views; recycled views reuse the holder in
			// their tag.
			if (convertView == null) {
				ItemSliderHolder holder = new ItemSliderHolder();
				convertView = LayoutInflater.from(context).inflate(
						holder.layoutId, null);
				ViewUtils.inject(holder, convertView);
				convertView.setTag(holder);
			}
			// The slider is filled again whenever the top items differ from the ones the view
			// (new or recycled) was built with; the slider's tag holds those.
			if (((ItemSliderHolder) convertView.getTag()).imageslider.getTag() != articleList.top) {
				ItemSliderHolder holder = (ItemSliderHolder) convertView.getTag();
				holder.imageslider.setTag(articleList.top);
				holder.imageslider.removeAllSliders();
				for (ArticleList.ArticleItem topImage : articleList.top) {
					TextSliderView textSliderView = new TextSliderView(context);
					textSliderView.description(topImage.title);
					textSliderView.image(topImage.indexingimage);
					textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
					textSliderView.setOnSliderClickListener(this);
					// add your extra information
					textSliderView.getBundle().putInt("id",
							topImage.articleid);
					textSliderView.getBundle().putString("img_url",
							topImage.indexingimage);
					holder.imageslider.addSlider(textSliderView);
				}
				holder.imageslider
						.setPresetTransformer(SliderLayout.Transformer.Default);
				holder.imageslider
						.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
				holder.imageslider
						.setCustomAnimation(new DescriptionAnimation());
				holder.imageslider.setDuration(10000);
			}
			break;
		case ITEM_TYPE_BIG:

			break;
		case ITEM_TYPE_MULTI:

			break;
		case ITEM_TYPE_THUMB:
		default:
			if (convertView == null) {
				ItemThumbHolder holder = new ItemThumbHolder();
				convertView = LayoutInflater.from(context).inflate(
						holder.layoutId, null);
				ViewUtils.inject(holder, convertView);
				convertView.setTag(holder);
			}
			ItemThumbHolder holder = (ItemThumbHolder) convertView.getTag();
			// Removes the slider offset. For example, position 1 with a slider reads article index
			// 0.
			int index = position;
			if (showImageSlider) {
				index = position - 1;
			}
			ArticleList.ArticleItem item = articleList.list
					.get(index);
			holder.title.setText(item.title);
			holder.originfrom_tv.setText(item.originfrom);
			holder.viewcount_tv.setText("点击："+item.viewcount);
			String curTime = GFUtils.getSystemDate();
			// If GFUtils.outDay returns true for the publish time against the current system date,
			// the row shows extractDate's form. Otherwise it shows gapTime's result followed by 前.
			if (GFUtils.outDay(item.publishdatetime,curTime)) {
				holder.time_tv.setText(GFUtils.extractDate(item.publishdatetime, 1));
			} else {
				holder.time_tv.setText(GFUtils.gapTime(item.publishdatetime, curTime)+"前");
			}
			holder.summary.setText(item.resume);
			//判断缩略图是否存在
			if (item.indexingimage != null && !item.indexingimage.equals("")) {
				holder.thumbnails.setVisibility(View.VISIBLE);
				GlobalVariable.getInstance().bUtils.display(holder.thumbnails, item.indexingimage);
			} else {
				holder.thumbnails.setVisibility(View.GONE);
			}
			break;
		}

		return convertView;
	}

	/**
	 * Views of one article row, looked up once by injection and reused whenever the row is
	 * recycled.
	 */
	class ItemThumbHolder {
		int layoutId = R.layout.news_listview_item;
		@ViewInject(R.id.thumbnails)
		public ImageView thumbnails;
		@ViewInject(R.id.title)
		public TextView title;
		@ViewInject(R.id.summary)
		public TextView summary;
		@ViewInject(R.id.originfrom_tv)
		public TextView originfrom_tv;
		@ViewInject(R.id.time_tv)
		public TextView time_tv;
		@ViewInject(R.id.viewcount_tv)
		public TextView viewcount_tv;
	}

	class ItemSliderHolder {
		int layoutId = R.layout.imageslider;
		@ViewInject(R.id.imageslider)
		SliderLayout imageslider;
	}

	@Override
	public void onSliderClick(BaseSliderView slider) {
		// Reads back the id and img_url that getView stored in each slide's bundle.
		int id = slider.getBundle().getInt("id");
		Intent intent = new Intent(context, NewsWebActivity.class);
		intent.putExtra("articleid", id);
		intent.putExtra("img_url", slider.getBundle().getString("img_url"));
		context.startActivity(intent);
	}

}
