package com.pellatra.goodfriendapplication.news;

import zrc.widget.aa;

/**
 * Pull-down refresh reloads the first page from offset zero.
 */
class RefreshListener implements aa
{
  final NewsCatalogView catalogView;

  RefreshListener(NewsCatalogView catalogView)
  {
    this.catalogView = catalogView;
  }

  @Override
  public void a()
  {
    this.catalogView.loadFirstPage();
  }
}
