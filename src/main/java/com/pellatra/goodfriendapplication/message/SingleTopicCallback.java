/*
 * Receives the single post reply for SingleTopicActivity. On an API success it parses
 * SinglePostById.Response into the activity's postResponse and only then calls bindPost, which
 * needs that field set. Any other reply changes nothing.
 */
package com.pellatra.goodfriendapplication.message;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.SinglePostById;

class SingleTopicCallback extends ResponseCallback{

    final SingleTopicActivity activity;

    SingleTopicCallback(SingleTopicActivity activity, boolean isSend) {
        super(isSend);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        ApiResponse response= new ApiResponse(body);
        if(response.isSuccess()){
            activity.postResponse = response.parseData(SinglePostById.Response.class);
            activity.bindPost();
        }
    }
}
