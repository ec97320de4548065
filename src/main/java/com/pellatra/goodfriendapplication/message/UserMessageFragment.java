/*
 * Shows the user's comment messages in a paged pull-to-refresh list. initListView styles the
 * header and footer, installs the refresh, load-more and item-click listeners, starts a refresh
 * and then creates the adapter. Both loads request pages of 10 items. A refresh asks for offset 0,
 * while a load more continues from the adapter's current item count, each with its own callback.
 */
package com.pellatra.goodfriendapplication.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.MsgList;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;

/**
 * 用户评论信息Fragment
 */
public class UserMessageFragment extends Fragment {

  @ViewInject(R.id.list_view) ZrcListView listView;
  @ViewInject(R.id.progress) ProgressBar progressBar;

  UserMessageAdapter adapter;

  public void initListView(){
    SimpleHeader header = new SimpleHeader(getActivity());
    header.setTextColor(0xFF0066AA);
    header.setCircleColor(0xFF33BBEE);
    listView.setHeadable(header);

    SimpleFooter footer = new SimpleFooter(getActivity());
    footer.setCircleColor(0xFF33BBEE);
    listView.setFootable(footer);

    listView.setOnRefreshStartListener(new UserMessageRefreshListener(this));
    listView.setOnLoadMoreStartListener(new UserMessageLoadMoreListener(this));
    listView.setOnItemClickListener(new UserMessageItemClickListener(this));

    listView.refresh();
    adapter = new UserMessageAdapter(this);
    listView.setAdapter(adapter);
  }

  /**
   * The offset is the number of items the adapter already holds. For example, 23 loaded items give
   * offset 23 and size 10, asking for items 23 to 32. adapter must already be set, which
   * initListView does.
   */
  public void loadmoreListView(){
    MsgList msgList = new MsgList();
    msgList.offset = adapter.getCount();
    msgList.size = 10;
    ApiClient.getInstance().post(msgList, new UserMessageLoadMoreCallback(this, false));
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_listview_default,container,false);
    ViewUtils.inject(this,view);

    initListView();
    return view;
  }

  /**
   * A refresh always restarts from offset 0 and leaves what to do with the existing items to
   * UserMessageRefreshCallback.
   */
  public void refreshListView(){
    MsgList msgList = new MsgList();
    msgList.offset = 0;
    msgList.size = 10;
    ApiClient.getInstance().post(msgList, new UserMessageRefreshCallback(this, false));
  }
}
