/*
 * Handles the reply to the catalog request made by LauncherActivity.loadArticleCatalog. On success
 * it replaces the shared catalog list and caches the reply, which loadArticleCatalog reads back on
 * a later onStart.
 */
package com.pellatra.goodfriendapplication;

import com.pellatra.goodfriendapplication.app.ArticleCategories;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.ArticleCatalogList;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

class ArticleCatalogCallback extends ResponseCallback {

	final LauncherActivity activity;

	ArticleCatalogCallback(LauncherActivity activity, boolean isSend) {
		super(isSend);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String data) {
		ApiResponse response = new ApiResponse(data);
		if (response.isSuccess()) {
			ArticleCatalogList.Response resp = response
					.parseData(ArticleCatalogList.Response.class);
			ArticleCategories.getInstance().catalogs = resp.list;
			// The whole reply text is cached, not just the list, because loadArticleCatalog parses
			// it again through ApiResponse.
			BasicUtils.putSharedPreferences(activity, "hzy_cache", "list", data);
		}
	}

}
