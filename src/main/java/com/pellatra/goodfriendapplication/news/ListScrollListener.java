/*
 * Links image loading in the app-wide BitmapUtils to the news list's scroll state. onScroll does
 * nothing.
 */
package com.pellatra.goodfriendapplication.news;

import android.widget.AbsListView;

import com.pellatra.goodfriendapplication.app.AppServices;

import zrc.widget.ZrcAbsListView;
import zrc.widget.ZrcListView;

class ListScrollListener
  implements ZrcListView.OnScrollListener
{
  final NewsCatalogView catalogView;

  ListScrollListener(NewsCatalogView catalogView)
  {
    this.catalogView = catalogView;
  }

  @Override
  public void onScrollStateChanged(ZrcAbsListView listView, int scrollState)
  {
    // Pause image loading while scrolling and resume when idle
    switch (scrollState)
    {
    // Idle, so image loading is resumed.
    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
      // Both checks must pass: a loader that cannot resume, or is not paused, is left alone.
      if ((AppServices.getInstance().bitmapUtils.supportResume()) && (AppServices.getInstance().bitmapUtils.isPaused()))
        AppServices.getInstance().bitmapUtils.resume();
      break;
    // Dragging and flinging share one branch. The isPaused check keeps a second pause call from
    // being made.
    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
      if ((AppServices.getInstance().bitmapUtils.supportPause()) && (!AppServices.getInstance().bitmapUtils.isPaused()))
        AppServices.getInstance().bitmapUtils.pause();
      break;
    // Any other state value leaves the loader unchanged.
    default:
      break;
    }
  }

  @Override
  public void onScroll(ZrcAbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
  }
}
