package com.pellatra.goodfriendapplication.news;

import zrc.widget.ZrcListView;

/**
 * Pull-down refresh reloads the first page from offset zero.
 */
class RefreshListener implements ZrcListView.OnStartListener
{
  final NewsCatalogView list;

  RefreshListener(NewsCatalogView catalogView)
  {
    this.list = catalogView;
  }

  @Override
  public void onStart()
  {
    this.list.loadFirstPage();
  }
}
