/*
 * Builds the party tab around one ZrcListView. onCreateView injects the views, adds the pull
 * header and load footer, hands this fragment to four listener objects and fills the adapter from
 * the ActionInfo table, so rows show before any network reply. onStart then starts a refresh each
 * time the tab becomes visible. Network calls go through ApiClient with callbacks that also
 * receive this fragment, and saveOrUpdateAction replaces the cached table with a fresh list.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.account.PartyCreatActivity;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.cache.ActionInfo;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.ActionList;
import com.pellatra.goodfriendapplication.protocol.ClientField;

import java.util.List;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;

/**
 * The "活动" tab: the party list (cached ActionInfo rows first, then the server's), pull to
 * refresh, load more, a row opens the party page, and the create button opens PartyCreatActivity.
 */
public class PartyFragment extends Fragment {

    @ViewInject(R.id.listView)
    ZrcListView zrcListView;
    PartyListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent; ViewUtils.inject must run next, because zrcListView is null
        // until then and every line below uses it.
        View view = inflater.inflate(R.layout.party_layout, null);
        ViewUtils.inject(this, view);

        SimpleHeader header = new SimpleHeader(getActivity());
        header.setTextColor(0xff0066AA);
        header.setCircleColor(0xff33BBEE);
        zrcListView.setHeadable(header);
        SimpleFooter footerView = new SimpleFooter(getActivity());
        footerView.setCircleColor(0xff33BBEE);
        zrcListView.setFootable(footerView);
        zrcListView.setOnRefreshStartListener(new PartyRefreshListener(this));
        zrcListView.setOnLoadMoreStartListener(new PartyLoadMoreListener(this));
        zrcListView.setOnScrollListener(new PartyScrollListener(this));
        zrcListView.setOnItemClickListener(new PartyItemClickListener(this));

        adapter = new PartyListAdapter(getActivity());
        // A DbException only prints its stack trace, so the list starts empty; a null result also
        // works, because setActions turns null into an empty list.
        try {
            adapter.setActions(AppServices.getInstance().dbUtils.findAll(ActionInfo.class));
        } catch (DbException e) {
            e.printStackTrace();
        }
        zrcListView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back from a party page or PartyCreatActivity reloads
        // the list.
        zrcListView.refresh();
    }

    /**
     * The first page: 5 parties of type 1 in every area.
     */
    public void refreshActionList() {
        ActionList actionList = new ActionList();
        actionList.type = 1;
        actionList.areaid = 0;
        actionList.offset = 0;
        actionList.size = 5;
        ApiClient.getInstance().post(actionList, new PartyActionRefreshCallback(this, false));
    }

    /**
     * The caller supplies the whole request, so the offset and size of the next page are set
     * outside this method.
     */
    public void loadMore(ActionList actionList) {
        ApiClient.getInstance().post(actionList, new PartyActionLoadMoreCallback(this, false));
    }

    /**
     * The cache holds the latest first page only.
     */
    public void saveOrUpdateAction(List<ActionInfo> actions) {
        try {
            // Deletes every cached row before saving the new ones, so the table never mixes old
            // and new lists; if saving throws after the delete, the cache stays empty until the
            // next successful call.
            AppServices.getInstance().dbUtils.deleteAll(ActionInfo.class);
            AppServices.getInstance().dbUtils.saveOrUpdateAll(actions);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_create_party)
    public void createParty(View view) {
        // Signed-out users only get the login dialog; PartyCreatActivity is never started for
        // them.
        if (!ClientField.getInstense().isLogin()) {
            CommonUtil.showLoginDialog(getActivity());
            return;
        }
        startActivity(new Intent(getActivity(), PartyCreatActivity.class));
    }
}
