package com.pellatra.goodfriendapplication.account;

/**
 * One profile row. AccountItemAdapter shows its title and subtitle.
 */
class AccountItem {
    String subtitle;
    String key;
    String title;
    final AccountReviseActivity activity;

    AccountItem(AccountReviseActivity activity) {
        this.activity = activity;
    }
}
