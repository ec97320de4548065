package com.pellatra.goodfriendapplication.news;

import zrc.widget.aa;

/**
 * Reaching the list bottom loads the next page of 10.
 */
class LoadMoreListener
  implements aa
{
  final NewsCatalogView list;

  LoadMoreListener(NewsCatalogView catalogView)
  {
    this.list = catalogView;
  }

  @Override
  public void a()
  {
    this.list.loadNextPage();
  }
}
