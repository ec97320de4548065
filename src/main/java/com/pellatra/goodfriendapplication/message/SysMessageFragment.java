/*
 * Shows system messages in a pull-to-refresh list. onCreateView inflates the shared list layout,
 * injects the views and calls initListView, which styles the header and footer and installs
 * refresh and item-click listeners. It then starts a refresh and creates the adapter.
 * refreshListView posts a SysRecommentList request with type 1 and hands the result to
 * SysMessageLoadCallback. No load-more listener is installed here.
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
import com.pellatra.goodfriendapplication.protocol.SysRecommentList;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;

/**
 * 系统消息Fragment
 */
public class SysMessageFragment extends Fragment{

  SysMessageAdapter adapter;

  @ViewInject(R.id.list_view) ZrcListView listView;
  @ViewInject(R.id.progress) ProgressBar progressBar;

  public void initListView(){
    SimpleHeader header = new SimpleHeader(getActivity());
    header.setTextColor(0xFF0066AA);
    header.setCircleColor(0xFF33BBEE);
    listView.setHeadable(header);

    SimpleFooter footer = new SimpleFooter(getActivity());
    footer.setCircleColor(0xFF33BBEE);
    listView.setFootable(footer);
    // 刷新操作
    listView.setOnRefreshStartListener(new SysMessageRefreshListener(this));

    listView.setOnItemClickListener(new SysMessageItemClickListener(this));

    // refresh() is called before the adapter exists; the adapter field is assigned on the next
    // line of this same method.
    listView.refresh();
    adapter = new SysMessageAdapter(this);
    listView.setAdapter(adapter);
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_listview_default,container,false);
    ViewUtils.inject(this,view);

    initListView();
    return view;
  }

  public void refreshListView(){
    SysRecommentList recRequest = new SysRecommentList();
    // Each refresh sends the same request: type 1 and nothing else set here.
    recRequest.type = 1;
    ApiClient.getInstance().post(recRequest, new SysMessageLoadCallback(SysMessageFragment.this,false));
  }
}
