package com.pellatra.goodfriendapplication.news;

import zrc.widget.aa;

/**
 * Reaching the list bottom loads the next page of 10.
 */
class LoadMoreListener
  implements aa
{
  final NewsCatalogView catalogView;

  LoadMoreListener(NewsCatalogView catalogView)
  {
    this.catalogView = catalogView;
  }

  @Override
  public void a()
  {
    this.catalogView.loadNextPage();
  }
}
