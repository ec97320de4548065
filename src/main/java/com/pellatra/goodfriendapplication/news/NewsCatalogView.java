/*
 * Drives one news catalog's article list. initListView attaches a pull-to-refresh header, a
 * load-more footer and listeners that call loadFirstPage and loadNextPage. The first page comes
 * back through CatalogLoadCallback into handleResponse, and later pages go to NewsListCallback.
 * handleResponse fills the adapter and starts load-more when a page looks full. A tapped item
 * opens NewsWebActivity. Its public fields, including refreshIcon, catalogId and catalogTitle, are
 * assigned from outside.
 */
package com.pellatra.goodfriendapplication.news;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.page.NewsWebActivity;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.ArticleList;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;

public class NewsCatalogView implements ZrcListView.OnItemClickListener {
	@ViewInject(R.id.article_list_friend)
	public ZrcListView listView;
	@ViewInject(R.id.progress_bar)
	public ProgressBar loadingBar;
	@ViewInject(R.id.empty_view)
	public View emptyView;
	public ImageView refreshIcon;
	public NewsListAdapter adapter;
	public int catalogId;
	public String catalogTitle;
	public NewsActivity activity;

	public NewsCatalogView(NewsActivity activity) {
		this.activity = activity;
		if (this.adapter == null)
			this.adapter = new NewsListAdapter(activity);
	}

	public void initListView() {
		SimpleHeader header = new SimpleHeader(this.activity);
		header.setTextColor(-16750934);
		header.setCircleColor(-13386770);
		this.listView.setHeadable(header);
		SimpleFooter footer = new SimpleFooter(this.activity);
		footer.setCircleColor(-13386770);
		this.listView.setFootable(footer);
		this.listView.setItemAnimForBottomIn(2131034138);
		this.listView.setOnRefreshStartListener(new RefreshListener(this));
		this.listView.setOnLoadMoreStartListener(new LoadMoreListener(this));
		this.listView.setOnItemClickListener(this);
		this.listView.setOnScrollListener(new ListScrollListener(this));
		// The adapter is attached only after every listener is in place.
		this.listView.setAdapter(this.adapter);
	}

	public void handleResponse(ApiResponse apiResponse) {
		this.loadingBar.setVisibility(View.INVISIBLE);
		if (apiResponse.isSuccess()) {
			ArticleList.Response response = apiResponse
					.parseData(ArticleList.Response.class);
			this.adapter.setResponse(response);
			this.adapter.notifyDataSetChanged();
			this.listView.setRefreshSuccess("更新成功");
			// Only a page with 9 or more items reaches listView.startLoadMore(). Smaller pages
			// return without it.
			if (response.list.size() >= 9) {
				this.listView.startLoadMore();
				return;
			}
		} else {
			// On failure the adapter keeps its previous response, so articles already shown stay
			// on screen.
			this.listView.setRefreshFail("更新失败");
			if (apiResponse.getResult() == 10)
				Toast.makeText(this.activity, "该栏目没有数据", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onItemClick(ZrcListView zrcListView, View view,
			int position, long id) {
		// With a top row, list position 3 maps to response index 2. Without one, it maps to index
		// 3.
		ArticleList.ArticleItem articleItem = null;
		// The banner row opens nothing itself (its slides do).
		if (position == 0 && this.adapter.hasTop())
			return;
		// A top item shifts the list positions by one
		if(this.adapter.hasTop()){
		 articleItem = adapter.getResponse().list.get(position - 1);
			}else{
		 articleItem = adapter.getResponse().list.get(position);
			}

		Intent intent = new Intent(this.activity, NewsWebActivity.class);
		intent.putExtra("articleid", articleItem.articleid);
		intent.putExtra("img_url", articleItem.indexingimage);
		intent.putExtra("title", articleItem.title);
		this.activity.startActivity(intent);
	}

	public void loadFirstPage() {
		ArticleList articleList = new ArticleList();
		articleList.catalogid = catalogId;
		// The first page starts at offset 0 with ten items and, unlike loadNextPage, sets the top
		// flag.
		articleList.offset = 0;
		articleList.size = 10;
		articleList.top = "top";
		ApiClient.getInstance().getArticleList(articleList,
				new CatalogLoadCallback(this, true));
	}

	public void loadNextPage() {
		ArticleList articleList = new ArticleList();
		articleList.catalogid = catalogId;
		articleList.size = 10;
		// The offset counts articles only. With a top row and 21 adapter rows, the next request
		// starts at 20, matching the one-row shift in onItemClick.
		if(adapter.hasTop()){
			articleList.offset = adapter.getCount() - 1;
		}else{
			articleList.offset = adapter.getCount();
		}
		ApiClient.getInstance().getArticleList(articleList,
				new NewsListCallback(this, false));
	}
}
