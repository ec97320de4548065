/*
 * Handles the MsgById reply for AddFriendMsgActivity. It stores the parsed request in the
 * activity's friendMsg and fills the nickname, verification text, time and head image. A reply
 * that fails, or whose type is not MsgList.MSG_TYPE_ADDFRIEND, changes nothing. In that case
 * friendMsg stays null and the activity's accept and refuse buttons keep returning early.
 */
package com.pellatra.goodfriendapplication.message;

import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.MsgById;
import com.pellatra.goodfriendapplication.protocol.MsgList;

/**
 * 加载好友验证信息的回调
 */
class FriendMsgCallback extends ResponseCallback {

  final AddFriendMsgActivity activity;

  /**
   * isSend is passed straight to ResponseCallback; AddFriendMsgActivity passes false.
   */
  FriendMsgCallback(AddFriendMsgActivity activity,boolean isSend){
    super(isSend);
    this.activity = activity;
  }

  @Override
  public void onSuccess(String content) {
    ApiResponse response = new ApiResponse(content);
    if(response.isSuccess()){
      MsgById.Response dataResponse = response.parseData(MsgById.Response.class);
      // 90: 加好友消息
      if(dataResponse.type==MsgList.MSG_TYPE_ADDFRIEND){
        // friendMsg is assigned before the views are filled; it is the same field the activity's
        // accept and refuse handlers check.
        activity.friendMsg = ApiResponse.fromJsonElement(dataResponse.data,MsgById.AddFriendMsg.class);

        activity.nicknameText.setText(activity.friendMsg.nickname);
        activity.contentText.setText("验证信息：" + activity.friendMsg.content);
        activity.datetimeText.setText(activity.friendMsg.datetime);

        // With no usable headshot, no image is requested and the head view keeps what the layout
        // gives it; otherwise "-small200" is appended to the headshot value before display.
        if(BasicUtils.judgeNotNull(activity.friendMsg.headshot)){
          AppServices.getInstance().bitmapUtils.display(activity.headImage,activity.friendMsg.headshot + "-small200");
        }
      }
    }
  }
}
