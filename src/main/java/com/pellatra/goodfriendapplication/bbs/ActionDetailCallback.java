/*
 * Handles the action-detail reply for CommunityPageActivity: on a successful response it stores
 * the parsed detail, its action and its member list on the activity, then redraws the header and
 * introduction.
 */
package com.pellatra.goodfriendapplication.bbs;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ActionDetials;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;

class ActionDetailCallback extends ResponseCallback {
    final CommunityPageActivity activity;

    ActionDetailCallback(CommunityPageActivity activity, boolean isSend) {
        super(isSend);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseInfo) {
        ApiResponse apiResponse = new ApiResponse(responseInfo);
        if (apiResponse.isSuccess()) {
            // detail is assigned first because actionObject and members are read from it; a failed
            // response changes nothing on the activity.
            activity.detail = apiResponse.parseData(ActionDetials.Response.class);
            activity.actionObject = activity.detail.action;
            activity.members = activity.detail.list;
            activity.bindHeader();
            activity.bindIntroduction();
        }
    }
}
