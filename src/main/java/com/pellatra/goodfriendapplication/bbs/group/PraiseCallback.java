/*
 * Callback for a praise request. On success it wraps the response in an ApiResponse and ignores
 * the result; it keeps a reference to the listener that sent the request.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;

class PraiseCallback extends ResponseCallback {
    final PraiseClickListener parent;

    PraiseCallback(PraiseClickListener praiseClickListener, boolean isSend) {
        super(isSend);
        this.parent = praiseClickListener;
    }

    @Override
    public void onSuccess(String responseInfo) {
        new ApiResponse(responseInfo);
    }
}
