package com.pellatra.goodfriendapplication.account;

import com.pellatra.goodfriendapplication.app.AppServices;

import zrc.widget.ZrcAbsListView;
import zrc.widget.ZrcListView;

/**
 * 收藏列表的滚动状态监听，按滚动状态切换图片加载
 */
class CollectionScrollListener implements ZrcListView.OnScrollListener {
	final MyCollectionActivity activity;

	CollectionScrollListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(ZrcAbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(ZrcAbsListView view, int scrollState) {
		// States 1 and 2 share one path and 0 takes the other. Each path acts only when both of
		// its bitmapUtils checks hold. Any other state does nothing.
		switch (scrollState) {
		case 1:
		case 2:
			if (AppServices.getInstance().bitmapUtils.supportPause() && !AppServices.getInstance().bitmapUtils.isPaused()) {
				AppServices.getInstance().bitmapUtils.pause();
				return;
			}
			break;

		case 0:
			if (AppServices.getInstance().bitmapUtils.supportResume() && AppServices.getInstance().bitmapUtils.isPaused()) {
				AppServices.getInstance().bitmapUtils.resume();
				return;
			}
			break;
		}
	}
}
