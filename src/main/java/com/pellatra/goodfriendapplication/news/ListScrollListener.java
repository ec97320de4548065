package com.pellatra.goodfriendapplication.news;

import com.pellatra.goodfriendapplication.app.AppServices;

import zrc.widget.ZrcAbsListView;
import zrc.widget.ZrcListView;

class ListScrollListener
  implements ZrcListView.OnScrollListener
{
  final NewsCatalogView list;

  ListScrollListener(NewsCatalogView catalogView)
  {
    this.list = catalogView;
  }

  @Override
  public void onScrollStateChanged(ZrcAbsListView listView, int scrollState)
  {
    // Pause image loading while scrolling and resume when idle
    switch (scrollState)
    {
    // State 0 is idle, so image loading is resumed.
    case 0:
      if ((AppServices.getInstance().bitmapUtils.supportResume()) && (AppServices.getInstance().bitmapUtils.isPaused()))
        AppServices.getInstance().bitmapUtils.resume();
      break;
    // Touch scrolling and flinging are treated alike, and loading is paused.
    case 1:
    case 2:
      if ((AppServices.getInstance().bitmapUtils.supportPause()) && (!AppServices.getInstance().bitmapUtils.isPaused()))
        AppServices.getInstance().bitmapUtils.pause();
      break;
    default:
      break;
    }
  }

  @Override
  public void onScroll(ZrcAbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
  }
}
