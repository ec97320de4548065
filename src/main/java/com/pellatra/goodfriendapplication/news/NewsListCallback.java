/*
 * Handles the reply to a load-more request for one catalog list. A successful response appends its
 * articles to the adapter's current response and redraws the list. An unsuccessful one stops
 * loading more and adds an end-of-list footer. A network failure only ends the load-more state.
 */
package com.pellatra.goodfriendapplication.news;

import android.view.LayoutInflater;
import android.view.View;

import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.ArticleList;

class NewsListCallback extends ResponseCallback {

	final NewsCatalogView catalogView;
	
	NewsListCallback(NewsCatalogView catalogView, boolean isSend) {
		super(isSend);
		this.catalogView = catalogView;
	}

	@Override
	public void onFailure(String result) {
		catalogView.listView.setLoadMoreSuccess();
	}

	@Override
	public void onSuccess(String result) {
		ApiResponse ar = new ApiResponse(result);
		if (ar.isSuccess()) {
			ArticleList.Response response = ar.parseData(ArticleList.Response.class);
			// Without an adapter the fetched page is dropped and the load-more state is not reset.
			if (catalogView.adapter != null) {
				catalogView.adapter.getResponse().list.addAll(response.list);
				catalogView.adapter.notifyDataSetChanged();
				catalogView.listView.setLoadMoreSuccess();
			}
		} else {
			catalogView.listView.stopLoadMore();
			//添加没有更多数据的提示view
			View list_end_hint_view = LayoutInflater.from(catalogView.activity).inflate(R.layout.list_end_hint, null);
			catalogView.listView.addFooterView(list_end_hint_view);
		}
	}

}
