package com.pellatra.goodfriendapplication.account;

import android.widget.AbsListView;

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
		// Touch scrolling and flinging share one path and idle takes the other. Each path acts only
		// when both of its bitmapUtils checks hold. Any other state does nothing.
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			if (AppServices.getInstance().bitmapUtils.supportPause() && !AppServices.getInstance().bitmapUtils.isPaused()) {
				AppServices.getInstance().bitmapUtils.pause();
				return;
			}
			break;

		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			if (AppServices.getInstance().bitmapUtils.supportResume() && AppServices.getInstance().bitmapUtils.isPaused()) {
				AppServices.getInstance().bitmapUtils.resume();
				return;
			}
			break;
		}
	}
}
