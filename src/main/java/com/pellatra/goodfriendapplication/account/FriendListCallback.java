/*
 * Receives the friend list reply, sorts the friends and fills the activity's sectionTitles and
 * sectionPositions in the layout FriendListAdapter reads. It then refreshes the list and hides the
 * loading view. A failed request hides the loading view and shows the empty view instead.
 */
package com.pellatra.goodfriendapplication.account;

import android.view.View;

import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.FriendList;

import java.util.Collections;
import java.util.Locale;

class FriendListCallback extends ResponseCallback {
    final MyFriendsActivity activity;

    FriendListCallback(MyFriendsActivity activity, boolean isSend) {
        super(isSend);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        ApiResponse response = new ApiResponse(result);
        if (response.isSuccess()) {
            FriendList.Response data = response.parseData(FriendList.Response.class);
            activity.friendList = data.list;
            if (activity.friendList.size() > 0) {
                Collections.sort(activity.friendList);
                // Insert an initial-letter header before the first friend of each letter
                String before = "";
                // A header is added whenever the initial differs from the previous friend's, so
                // grouping follows the sort order. For example, Ann, Ava, Bob yields titles A,
                // Ann, Ava, B, Bob and header positions 0 and 3. Every nickname needs at least one
                // character.
                for (int i = 0; i < activity.friendList.size(); i++) {
                    String name = activity.friendList.get(i).nickname;
                    String init = name.substring(0, 1).toUpperCase(Locale.getDefault());
                    if (!before.equals(init)) {
                        activity.sectionTitles.add(init);
                        activity.sectionTitles.add(name);
                        // size minus 2 is the header just added, because its nickname was appended
                        // right after it.
                        activity.sectionPositions.add(activity.sectionTitles.size() - 2);
                        before = init;
                    } else {
                        activity.sectionTitles.add(name);
                    }
                }
            }
            activity.refreshList();
            activity.loadingView.setVisibility(View.GONE);
        } else if (response.getResult() == 10) {
            CommonUtil.showExitDialog("抱歉，您还没有好友！", activity);
        }
    }

    @Override
    public void onFailure(String result) {
        activity.loadingView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE);
    }
}
