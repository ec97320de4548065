package com.pellatra.goodfriendapplication.account;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.pellatra.goodfriendapplication.chat.MyChatsActivity;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.message.AppMessageActivity;
import com.pellatra.goodfriendapplication.protocol.ClientField;

/**
 * Handles taps on the account menu. Position 0 opens with no login check. Positions 1 to 5 each
 * show the login dialog instead when ClientField reports no login.
 */
class AccountMenuListener implements AdapterView.OnItemClickListener {
    final AccountActivity activity;

    AccountMenuListener(AccountActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside 0 to 5 do nothing.
        switch (position) {
            default:
                return;

            case 0:
                BasicUtils.sendIntent(activity, AppMessageActivity.class);
                return;

            case 1:
                if (!ClientField.getInstense().isLogin()) {
                    CommonUtil.showLoginDialog(activity);
                    return;
                } else {
                    BasicUtils.sendIntent(activity, MyFriendsActivity.class);
                    return;
                }

            case 2:
                if (!ClientField.getInstense().isLogin()) {
                    CommonUtil.showLoginDialog(activity);
                    return;
                } else {
                    Intent intent = new Intent(activity, MyTopicActivity.class);
                    // An int extra, as MyTopicActivity reads it; my own topics.
                    intent.putExtra("type", 0);
                    intent.putExtra("userid", ClientField.getInstense().userid);
                    activity.startActivity(intent);
                    return;
                }

            case 3:
                if (!ClientField.getInstense().isLogin()) {
                    CommonUtil.showLoginDialog(activity);
                    return;
                } else {
                    BasicUtils.sendIntent(activity, MyCommentActivity.class);
                    return;
                }

            case 4:
                if (!ClientField.getInstense().isLogin()) {
                    CommonUtil.showLoginDialog(activity);
                    return;
                } else {
                    BasicUtils.sendIntent(activity, MyChatsActivity.class);
                    return;
                }

            case 5:
                // Position 5 is the only case that leaves the switch. Every other case returns, so
                // the code below runs for position 5 alone.
                break;
        }
        if (!ClientField.getInstense().isLogin()) {
            CommonUtil.showLoginDialog(activity);
            return;
        } else {
            BasicUtils.sendIntent(activity, MyCollectionActivity.class);
            return;
        }
    }
}
