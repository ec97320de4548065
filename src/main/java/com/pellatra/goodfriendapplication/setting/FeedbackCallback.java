/*
 * Handles the server answer to a FeedbackFragment post. When the response is successful and its
 * result is "1", it toasts success and backs out of the feedback screen. Any other result toasts a
 * retry message.
 */
package com.pellatra.goodfriendapplication.setting;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.FeedBackInfo;
import com.marshalchen.common.ui.ToastUtil;

class FeedbackCallback extends ResponseCallback {
    final FeedbackFragment fragment;
    FeedbackCallback(FeedbackFragment fragment,boolean isSend){
        super(isSend);
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(String response) {
        ApiResponse mApiResponse = new ApiResponse(response);
        // An unsuccessful ApiResponse falls through with no toast, and the screen stays open.
        if (mApiResponse.isSuccess()){
            FeedBackInfo.Response fresponse = mApiResponse.parseData(FeedBackInfo.Response.class);

            if (fresponse.result.equals("1")){
                ToastUtil.show(fragment.getContext(),"反馈成功",1000);
                fragment.getActivity().onBackPressed();
            }else {
                ToastUtil.show(fragment.getContext(),"反馈失败，请重试",1000);
            }
        }
    }
}
