package com.pellatra.goodfriendapplication.account;

import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;

class AccountItemHolder {
    @ViewInject(0x7f100101)
    TextView titleView;
    @ViewInject(0x7f100103)
    TextView subtitleView;
    final AccountItemAdapter adapter;

    AccountItemHolder(AccountItemAdapter adapter) {
        this.adapter = adapter;
    }
}
