/*
 * Loads the user's friend list and shows it alphabetically with pinned section headers. onResume
 * clears the section lists, shows the loading view and sends FriendList with a FriendListCallback
 * built on this activity. refreshList then hands friendList to the adapter and sets the empty view
 * from its size.
 */
package com.pellatra.goodfriendapplication.account;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.FriendList;
import com.pellatra.widget.listviewfilter.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * My friends A-Z: Users.getFriendList through FriendListCallback, which fills the section lists
 * the adapter shares; reloaded on each return (a friend may have been deleted).
 */
@ContentView(R.layout.activity_my_friends)
public class MyFriendsActivity extends ActionBarActivity {
	@ViewInject(R.id.friends_lv)
	PinnedHeaderListView listView;
	@ViewInject(R.id.friends_loading)
	View loadingView;
	@ViewInject(R.id.friends_empty)
	View emptyView;
	FriendListAdapter adapter;
	List<FriendList.Friend> friendList = new ArrayList<FriendList.Friend>();
	ArrayList<String> sectionTitles = new ArrayList<String>();
	/**
	 * Both lists go to the adapter by reference, so they are cleared in place and never
	 * reassigned.
	 */
	ArrayList<Integer> sectionPositions = new ArrayList<Integer>();

	@OnClick(R.id.iv_back)
	public void OnBack(View view) {
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		adapter = new FriendListAdapter(this, sectionTitles, sectionPositions);
		listView.setPinnedHeaderView(getLayoutInflater().inflate(R.layout.list_section_header_item, listView, false));
		listView.setAdapter(adapter);
		// The adapter is also the scroll listener, which the pinned header needs in order to
		// follow scrolling.
		listView.setOnScrollListener(adapter);
		listView.setOnItemClickListener(new FriendItemClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		sectionTitles.clear();
		sectionPositions.clear();
		// Clearing before the request keeps stale sections off screen while the list reloads.
		adapter.notifyDataSetChanged();
		emptyView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		FriendList request = new FriendList();
		request.offset = 0;
		// A single request for at most 500 friends from offset 0; no further pages are asked for.
		request.size = 500;
		ApiClient.getInstance().post(request, new FriendListCallback(this, true));
	}

	public void refreshList() {
		adapter.setFriends(friendList);
		adapter.notifyDataSetChanged();
		emptyView.setVisibility(friendList.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
