package com.pellatra.goodfriendapplication.news;

import zrc.widget.aa;

/**
 * Pull-down refresh reloads the first page from offset zero.
 */
class RefreshListener implements aa
{
  final NewsCatalogView list;

  RefreshListener(NewsCatalogView catalogView)
  {
    this.list = catalogView;
  }

  @Override
  public void a()
  {
    this.list.loadFirstPage();
  }
}
