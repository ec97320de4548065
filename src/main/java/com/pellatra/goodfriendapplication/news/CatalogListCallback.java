/*
 * Handles the reply to a catalog list request. On a successful response it stores the parsed
 * catalogs in the shared ArticleCategories singleton, saves the raw reply in shared preferences
 * and shows the first catalog's long title in the activity header. A reply whose response is not
 * successful changes nothing.
 */
package com.pellatra.goodfriendapplication.news;

import com.pellatra.goodfriendapplication.app.ArticleCategories;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.ArticleCatalogList;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

class CatalogListCallback extends ResponseCallback {

	final NewsActivity activity;
	
	CatalogListCallback(NewsActivity activity, boolean isSend) {
		super(isSend);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		ApiResponse ar = new ApiResponse(result);
		if (ar.isSuccess()) {
			ArticleCatalogList.Response catalogs = ar.parseData(ArticleCatalogList.Response.class);
			ArticleCategories.getInstance().catalogs = catalogs.list;
			BasicUtils.putSharedPreferences(activity, "hzy_cache", "list", result);//缓存栏目
			activity.titleText.setText(ArticleCategories.getInstance().catalogs.get(0).longtitle);
		}
	}

}
