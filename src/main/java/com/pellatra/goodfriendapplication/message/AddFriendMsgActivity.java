/*
 * Shows one incoming friend request and lets the user accept or refuse it. onCreate injects the
 * views, then loadFriendMsg posts a MsgById for the "msgid" intent extra. FriendMsgCallback later
 * fills friendMsg and the views. Both buttons do nothing until friendMsg is set. Accept posts an
 * AlterFriendById at once, while refuse first asks for confirmation and passes the confirming
 * button to AddFriendDialogListener.
 */
package com.pellatra.goodfriendapplication.message;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.AlterFriendById;
import com.pellatra.goodfriendapplication.protocol.MsgById;
import com.marshalchen.common.uimodule.customshapeimageview.widget.RectangleImageView;

/**
 * "加好友"验证信息的Activity
 */
@ContentView(R.layout.activity_add_friend_msg)
public class AddFriendMsgActivity extends ActionBarActivity{

  @ViewInject(R.id.nickname_text) TextView nicknameText;
  @ViewInject(R.id.datetime_text) TextView datetimeText;
  @ViewInject(R.id.content_text) TextView contentText;
  @ViewInject(R.id.head_image) RectangleImageView headImage;

  /** 好友请求详情*/
  MsgById.AddFriendMsg friendMsg;

  @OnClick(R.id.back_btn) public void OnBack(View view){
    onBackPressed();
  }

  /**
   * The id comes only from the "msgid" extra, so a launch without it posts a request whose msgid
   * is null.
   */
  public void loadFriendMsg(){
    MsgById msgById = new MsgById();
    msgById.msgid = getIntent().getStringExtra("msgid");
    ApiClient.getInstance().post(msgById,new FriendMsgCallback(this,false));
  }

  @OnClick(R.id.accept)
  public void onAccept(View view){
    // Until the request details have loaded there is no one to accept.
    if(friendMsg == null){
      return;
    }
    AlterFriendById alterFriendById = new AlterFriendById();
    alterFriendById.userid = friendMsg.userid;
    // The requester's userid from the loaded message is sent together with the fixed type value
    // 20.
    alterFriendById.type = 20;
    ApiClient.getInstance().post(alterFriendById,new AddFriendCallback(this,false));
  }

  @OnClick(R.id.refuse)
  public void onRefuse(View view){
    if(friendMsg == null){
      return;
    }
    // "是" sits in the negative-button slot and is the only button with a listener; "否" has no
    // listener and only closes the dialog.
    new AlertDialog.Builder(AddFriendMsgActivity.this)
            .setNegativeButton("是",new AddFriendDialogListener(this))
            .setPositiveButton("否", null)
            .setTitle("好友提示")
            .setMessage("你确定拒绝" + friendMsg.nickname + "好友请求?")
            .show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before loading, because the load callback writes straight into these
    // injected views.
    ViewUtils.inject(this);
    loadFriendMsg();
  }
}
