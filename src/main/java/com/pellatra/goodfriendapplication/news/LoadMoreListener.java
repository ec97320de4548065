/*
 * Passes the list's load-more start to NewsCatalogView.loadNextPage, which requests the next ten
 * articles.
 */
package com.pellatra.goodfriendapplication.news;

import zrc.widget.ZrcListView;

class LoadMoreListener
  implements ZrcListView.OnStartListener
{
  final NewsCatalogView catalogView;

  LoadMoreListener(NewsCatalogView catalogView)
  {
    this.catalogView = catalogView;
  }

  @Override
  public void onStart()
  {
    this.catalogView.loadNextPage();
  }
}
