/*
 * Passes the list's pull-to-refresh start to NewsCatalogView.loadFirstPage, which requests offset
 * zero again.
 */
package com.pellatra.goodfriendapplication.news;

import zrc.widget.ZrcListView;

class RefreshListener implements ZrcListView.OnStartListener
{
  final NewsCatalogView catalogView;

  RefreshListener(NewsCatalogView catalogView)
  {
    this.catalogView = catalogView;
  }

  @Override
  public void onStart()
  {
    this.catalogView.loadFirstPage();
  }
}
