/*
 * Shows the circle catalogue in an expandable list with a single group. On first view creation it
 * draws the catalogue cached in shared preferences at once, then asks the server for a fresh list
 * through allCatalogListCallBack. The retry button repeats that same load. The adapter lives on
 * the fragment, so a recreated view reuses it instead of reloading.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.CircleCatalogList;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

public class CommunityFragment extends Fragment {
    @ViewInject(R.id.listView)
    ExpandableListView listView;
    CircleCatalogAdapter adapter;
    @ViewInject(R.id.load_fail)
    View load_fail;

    ResponseCallback focusCatalogListCallBack = new CommunityCatalogCallback(this, false);

    ResponseCallback allCatalogListCallBack = new CommunityAllCatalogCallback(this, false);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_page, null);
        ViewUtils.inject(this, view);
        // The fragment instance outlives its view, so an adapter built earlier is reattached and
        // its only group reopened.
        if (adapter != null) {
            listView.setAdapter(adapter);
            listView.expandGroup(0);
        } else {
            getData();
        }
        listView.setGroupIndicator(null);
        listView.setOnGroupClickListener(new CommunityGroupClickListener(this));
        listView.setOnChildClickListener(new CommunityChildClickListener(this));
        return view;
    }

    private void getData() {
        // Cleared at the start of each load so that a retry does not keep showing the failure
        // view.
        load_fail.setVisibility(View.GONE);

        String cache = BasicUtils.getSharedPreferences(getActivity(), "hzy_cache", "allCatalogList");
        // The list is built immediately only when a non-empty cached response exists. The cached
        // JSON is parsed like a live reply into one group titled for all circles, and the network
        // request below is sent either way.
        if (BasicUtils.judgeNotNull(cache)) {
            ApiResponse response = new ApiResponse(cache);
            CircleCatalogList.Response data = response.parseData(CircleCatalogList.Response.class);
            adapter = new CircleCatalogAdapter();
            adapter.getCircleLists().add(data.list);
            adapter.getGroupTitles().add("全部圈子");
            listView.setAdapter(adapter);
            listView.expandGroup(0);
        }

        ApiClient.getInstance().getCircles(allCatalogListCallBack);
    }

    @OnClick(R.id.retry)
    public void onRefresh(View view) {
        getData();
    }
}
