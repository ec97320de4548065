/*
 * Drives a pull-to-refresh news list for one catalog, tabId. A refresh requests the first ten
 * articles and fills the adapter. On success it also stores the raw JSON in the database under
 * title. Load-more requests the next ten articles from an offset based on the adapter's row count
 * and appends them. Scrolling pauses and resumes the shared bUtils image loader, and tapping a row
 * opens NewsWebActivity. zrcListView, progressBar, load_fail and refresh must all be assigned
 * before initListView and the request callbacks use them.
 */
package com.pellatra.goodfriendapplication.news;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.cache.NewsCache;
import com.pellatra.goodfriendapplication.common.GlobalVariable;
import com.pellatra.goodfriendapplication.network.AppNetWork;
import com.pellatra.goodfriendapplication.page.NewsWebActivity;
import com.pellatra.goodfriendapplication.protocol.ArticleList;
import com.pellatra.goodfriendapplication.protocol.JsonResponse;
import com.marshalchen.common.commonUtils.logUtils.Logs;
import com.marshalchen.common.ui.ToastUtil;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcAbsListView;
import zrc.widget.ZrcListView;

/**
 * listview的操作事件类
 * 
 */
public class ListViewEvent implements ZrcListView.OnItemClickListener {

	/**
	 * Filled by xUtils view injection, so these stay null until the owner injects this object
	 * against its layout.
	 */
	@ViewInject(R.id.zListView)
	public ZrcListView zrcListView;
	@ViewInject(R.id.progressBar)
	public ProgressBar progressBar;
	@ViewInject(R.id.load_fail)
	public View load_fail;
	
	/**
	 * Holds the loaded articles; ListViewEvent and the adapter read the same list for load-more
	 * offsets and click positions.
	 */
	public NewsListViewAdapter adapter;
	/**
	 * Key of this list's row in the NewsCache table.
	 */
	public String title;
	public int tabId;
	public NewsActivity activity;
	public ViewGroup layout;
	public ImageView refresh;
	
	public ListViewEvent(NewsActivity context) {
		this.activity = context;
		if (adapter == null) {
			adapter = new NewsListViewAdapter(context);
		}
	}

	/**
	 * Registers the refresh, load-more, click and scroll listeners and then attaches the adapter,
	 * so the list gets its data only through these callbacks.
	 */
	public void initListView() {
		final SimpleHeader header = new SimpleHeader(activity);
		header.setTextColor(0xff0066aa);
		header.setCircleColor(0xff33bbee);
		zrcListView.setHeadable(header);

		// footable
		SimpleFooter footer = new SimpleFooter(activity);
		footer.setCircleColor(0xff33bbee);
		zrcListView.setFootable(footer);

		zrcListView.setItemAnimForBottomIn(R.anim.bottomitem_in);

		zrcListView.setOnRefreshStartListener(new ZrcListView.OnStartListener() {
			@Override
			public void onStart() {
				refreshListView();
			}
		});
		zrcListView.setOnLoadMoreStartListener(new ZrcListView.OnStartListener() {
			@Override
			public void onStart() {
				
				loadMore();
			}
		});
		zrcListView.setOnItemClickListener(this);
		zrcListView.setOnScrollListener(new ZrcListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(ZrcAbsListView view, int scrollState) {
				switch (scrollState) {
				// 滚动停止
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					// Image loading paused during a scroll resumes once the list stops.
					if (GlobalVariable.getInstance().bUtils.supportResume() && GlobalVariable.getInstance().bUtils.isPaused()) {
						GlobalVariable.getInstance().bUtils.resume();
					}
					break;
				// 对于滚动或者惯性滑翔状态
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					// Touch scrolling and fling: image loading pauses so it does not compete with
					// scrolling.
					if (GlobalVariable.getInstance().bUtils.supportPause() && !GlobalVariable.getInstance().bUtils.isPaused()) {
						GlobalVariable.getInstance().bUtils.pause();
					}
					break;
				}
			}
			
			@Override
			public void onScroll(ZrcAbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
		zrcListView.setAdapter(adapter);
	}
	
	public void fillListView(JsonResponse json) {
		// The spinner is hidden whether or not the response succeeded.
		progressBar.setVisibility(View.INVISIBLE);
		if (json.isStatusSuccess()) {
			ArticleList.Response response = json.toObjcet(ArticleList.Response.class);
			// Replaces any earlier list with the new response, which also recomputes whether the
			// slider row is shown.
			adapter.setArticleList(response);
			adapter.notifyDataSetChanged();
			zrcListView.setRefreshSuccess("更新成功");
			// A first page of 9 or more items triggers load-more at once. For example, 10 items
			// start the next request, while 5 items leave the list as it is.
			if (response.list.size() >= 9) {
				zrcListView.startLoadMore();
			}
		} else {
			zrcListView.setRefreshFail("更新失败");
			// Result code 10 additionally shows a toast saying the column has no data.
			if (json.getResult() == 10)
				Toast.makeText(activity, "该栏目没有数据", Toast.LENGTH_LONG).show();
		}
	}

	public void refreshListView() {
		
		// Always fetches from offset 0 with top set, so the response can carry the slider items;
		// loadMore never sets top.
		ArticleList articleList = new ArticleList();
		articleList.catalogid = tabId;
		articleList.offset = 0;
		articleList.size = 10;
		articleList.top = "top";

		AppNetWork.getInstance().requsetArticleList(articleList, new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						JsonResponse jsonResponse = new JsonResponse(responseInfo.result);
						// refresh must be non-null here and in onFailure, or the callback throws.
						refresh.clearAnimation();
						fillListView(jsonResponse);
						if (jsonResponse.isStatusSuccess()) {
							//填充完再缓存
							try {
								// Looks up the cached row by title and updates it if found,
								// otherwise creates one. This keeps a single cached entry per
								// title through this path.
								NewsCache newsCache = GlobalVariable.getInstance().dbUtils.findFirst(Selector.from(NewsCache.class).where("title", "=", title));
								if(newsCache == null) {
									newsCache = new NewsCache();
								}
								newsCache.setTitle(title);
								newsCache.setJson(responseInfo.result);
								GlobalVariable.getInstance().dbUtils.saveOrUpdate(newsCache);
							} catch (DbException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						progressBar.setVisibility(View.INVISIBLE);
						ToastUtil.show(activity, AppNetWork.getInstance().getErrorMsg(error));
						// The failure view appears only when nothing has been loaded yet; an
						// already filled list keeps its old rows.
						if(adapter.getArticleList() == null)
							load_fail.setVisibility(View.VISIBLE);
						refresh.clearAnimation();
						zrcListView.setRefreshFail("更新失败");
					}
				});
	}

	public void loadMore() {
		
		ArticleList articleList = new ArticleList();
		articleList.catalogid = tabId;
		articleList.size = 10;
		// The slider row is counted by getCount but is not an article, so it is subtracted. For
		// example, with a slider and 10 articles, getCount is 11 and the offset is 10.
		if (adapter.isShowImageSlider()) {
			articleList.offset = adapter.getCount() - 1;
		} else {
			articleList.offset = adapter.getCount();
		}
		
		AppNetWork.getInstance().requsetArticleList(articleList, new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						Logs.d(" loadMore =  " + responseInfo.result);

						JsonResponse json = new JsonResponse(responseInfo.result);
						if (json.isStatusSuccess()) {

							ArticleList.Response response = json.toObjcet(ArticleList.Response.class);
							if (adapter != null) {
								// Appends to the adapter's existing list in place, so getCount
								// grows and the next loadMore offset moves forward. The slider
								// items are left unchanged.
								adapter.getArticleList().list.addAll(response.list);
								adapter.notifyDataSetChanged();
								zrcListView.setLoadMoreSuccess();
							}

						} else {
							// A non-success response is treated as the end of the data: load-more
							// stops and a "no more" footer row is added to the list.
							zrcListView.stopLoadMore();
							View view = LayoutInflater.from(activity).inflate(R.layout.listview_nomore_item, null);
							zrcListView.addFooterView(view);
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						ToastUtil.show(activity, AppNetWork.getInstance().getErrorMsg(error));
						// A network failure ends the load-more cycle the same way a success does,
						// but leaves the data unchanged.
						zrcListView.setLoadMoreSuccess();
					}
				});
	}

	@Override
	public void onItemClick(ZrcListView parent, View view, int position, long id) {
		
		ArticleList.ArticleItem item;
		// The slider row opens nothing itself (its slides do).
		if (position == 0 && adapter.isShowImageSlider())
			return;
		// Shifts past the slider row. For example, position 3 with a slider maps to list index 2.
		if(adapter.isShowImageSlider())
			item = adapter.getArticleList().list.get(position-1);
		else
			item = adapter.getArticleList().list.get(position);
		Intent intent = new Intent(activity, NewsWebActivity.class);
		intent.putExtra("articleid", item.articleid);
		intent.putExtra("img_url", item.indexingimage);
		activity.startActivity(intent);
	}

};
