/*
 * Handles the request made by NewsCatalogView.loadFirstPage. Both outcomes stop the refresh icon's
 * spin. On success the parsed response goes to handleResponse. On failure the empty view appears
 * only when the adapter holds no earlier data.
 */
package com.pellatra.goodfriendapplication.news;

import android.view.View;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.cache.NewsCache;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;

/**
 * Handles the first-page response and stores a successful one as this catalog's cache entry.
 */
class CatalogLoadCallback extends ResponseCallback
{
  final NewsCatalogView catalogView;

  CatalogLoadCallback(NewsCatalogView catalogView, boolean isSend)
  {
    super(isSend);
    this.catalogView = catalogView;
  }

  @Override
  public void onFailure(String result)
  {
    this.catalogView.loadingBar.setVisibility(View.INVISIBLE);
    // When data is already shown, a failed refresh keeps the old list rather than switching to the
    // empty view.
    if (this.catalogView.adapter.getResponse() == null)
      this.catalogView.emptyView.setVisibility(View.VISIBLE);
    this.catalogView.refreshIcon.clearAnimation();
    this.catalogView.listView.setRefreshFail("更新失败");
  }

  @Override
  public void onSuccess(String result)
  {
    ApiResponse apiResponse = new ApiResponse(result);
    this.catalogView.refreshIcon.clearAnimation();
    this.catalogView.handleResponse(apiResponse);
    if (apiResponse.isSuccess())
    {
      try
      {
        // Cache the latest response for this catalog
        NewsCache newsCache = 
          AppServices.getInstance().dbUtils.findFirst(Selector.from(NewsCache.class).where("title", "=", this.catalogView.catalogTitle));
        // Lookup is by catalog title, so a later refresh overwrites the same row rather than
        // adding another one.
        if (newsCache == null)
          newsCache = new NewsCache();
        newsCache.setTitle(this.catalogView.catalogTitle);
        newsCache.setJson(result);
        AppServices.getInstance().dbUtils.saveOrUpdate(newsCache);
      }
      catch (DbException dbException)
      {
        dbException.printStackTrace();
      }
    }
  }
}
