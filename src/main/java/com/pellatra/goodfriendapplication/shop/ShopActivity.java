/*
 * Shop deals screen built on a ZrcListView backed by ShopAdapter, with pull-to-refresh and
 * load-more. initList wires the adapter, header, footer and listener classes, starts a refresh and
 * fills the list from the cached last response. RefreshListener and LoadMoreListener call
 * refreshList and loadMore, and their callbacks update the adapter and the list state. onReceive
 * shows or dismisses a network error snackbar from broadcast messages.
 */
package com.pellatra.goodfriendapplication.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.marshalchen.common.commonUtils.logUtils.Logs;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.base.BaseActivity;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.SaleinfoList;
import com.nispok.snackbar.Snackbar;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;

@ContentView(R.layout.activity_shop)
public class ShopActivity extends BaseActivity {

    @ViewInject(R.id.shop_lv)
    ZrcListView listView;
    @ViewInject(R.id.title_tv)
    TextView titleView;

    /**
     * Created in initList and read by the callbacks and listeners in this package, so it must
     * exist before any answer arrives.
     */
    ShopAdapter adapter;
    /**
     * Keeps the last network error snackbar so a later broadcast can dismiss it.
     */
    public Snackbar snackbar;
    @ViewInject(R.id.snackbar_container)
    private ViewGroup snackbarContainer;

    @OnClick(R.id.ic_back)
    public void OnBack(View view) {
        onBackPressed();
    }

    public void refreshList() {
        SaleinfoList getSale = new SaleinfoList();
        // Offset 0 always asks for the first page, whose answer replaces the list in
        // RefreshCallback.
        getSale.offset = 0;
        getSale.size = 10;
        ApiClient.getInstance().post(getSale, new RefreshCallback(this, false));
    }

    /**
     * Uses the same page size as refreshList. The offset is the number of deals shown (the banner
     * row is not one).
     */
    public void loadMore() {
        SaleinfoList getSale = new SaleinfoList();
        // For example, 20 deals loaded asks for the next page starting at offset 20, whether or
        // not a banner row is shown.
        getSale.offset = adapter.getResponse().list.size();
        getSale.size = 10;
        ApiClient.getInstance().post(getSale, new LoadMoreCallback(this, false));
    }

    /**
     * Listeners are set before listView.refresh() is called.
     */
    public void initList() {
        adapter = new ShopAdapter();
        // The adapter is set before refresh() so the callbacks never find it unset.
        listView.setAdapter(adapter);

        SimpleHeader header = new SimpleHeader(this);
        header.setTextColor(0xFF0066AA);
        header.setCircleColor(0xFF33BBEE);
        listView.setHeadable(header);

        SimpleFooter footer = new SimpleFooter(this);
        footer.setCircleColor(0xFF33BBEE);
        listView.setFootable(footer);
        listView.setOnRefreshStartListener(new RefreshListener(this));
        listView.setOnLoadMoreStartListener(new LoadMoreListener(this));
        listView.setOnItemClickListener(new ItemClickListener(this));
        listView.refresh();

        // show the cached list until the refresh returns
        String responseString = PreferencesUtils.getString(this, "hzy_cache", "shoplist");
        // The cache is written only by RefreshCallback, so on the first run the list stays empty
        // until the refresh answers.
        if (BasicUtils.judgeNotNull(responseString)) {
            ApiResponse mApiResponse = new ApiResponse(responseString);
            SaleinfoList.Response sresponse = mApiResponse.parseData(SaleinfoList.Response.class);
            adapter.setResponse(sresponse);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before titleView and initList use the injected views.
        ViewUtils.inject(this);

        titleView.setText("优惠专区");
        initList();
        registerReceiver();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra("msg");
        Logs.d(" BaseActity onReceive msg=" + msg);
        // msg is compared with equals, so the broadcast must carry a msg extra.
        if (msg.equals("noNet")) {
            // The new snackbar replaces the stored one, so only the latest is dismissed later.
            snackbar = CommonUtil.showNetworkErrorSnackbar(this, snackbarContainer);
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
        }
    }

    /**
     * Scrolls to the first row, then makes the same listView.refresh() call that initList makes at
     * start.
     */
    @OnClick(R.id.to_top_fab)
    public void onRefresh(View view) {
        listView.setSelection(0);
        listView.refresh();
    }
}
