package com.pellatra.goodfriendapplication.account;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellatra.goodfriendapplication.protocol.FriendList;

class FriendItemClickListener implements AdapterView.OnItemClickListener {
    final MyFriendsActivity activity;

    FriendItemClickListener(MyFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is mapped back to its friend by position. Header rows are disabled in the
        // adapter, so only friend rows reach here.
        FriendList.Friend friend = activity.adapter.getFriends().get(activity.adapter.getFriendIndex(position));
        int userid = friend.userid;

        Intent intent = new Intent(activity, CheckUserInfoActivity.class);
        // The tapped friend's id is passed as an int extra.
        intent.putExtra("userid", userid);
        activity.startActivity(intent);
    }
}
