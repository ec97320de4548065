/*
 * Loads another user's profile by the userid extra using FriendInfoById, and shows it in
 * showFriendInfo, which takes the response. From here the user can open that person's topics, send
 * a friend request with a verification message, or delete the friend. Whether the add or the
 * delete button shows depends on the response's relation and on whether the id is the logged-in
 * user's own.
 */
package com.pellatra.goodfriendapplication.account;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.FriendInfoById;

import java.util.ArrayList;

/**
 * Another user's profile (extra "userid"): Users.getFriendInfoById into showFriendInfo, their
 * photos, their topics, and a friend request or, for a friend, the delete.
 */
@ContentView(R.layout.activity_check_user_info)
public class CheckUserInfoActivity extends ActionBarActivity {
	/**
	 * This is the profile owner's id, and 0 when the extra is missing. It is passed on to
	 * MyTopicActivity and compared with the logged-in id.
	 */
	int receiverId;
	@ViewInject(R.id.check_avatar)
	ImageView avatarView;
	@ViewInject(R.id.check_nickname)
	TextView nicknameView;
	@ViewInject(R.id.check_detail)
	TextView detailView;
	@ViewInject(R.id.check_signature)
	TextView signatureView;
	@ViewInject(R.id.check_topics)
	TextView topicsView;
	@ViewInject(R.id.check_photos)
	GridView photoGrid;
	@ViewInject(R.id.check_add)
	View addButton;
	@ViewInject(R.id.check_delete)
	View deleteButton;

	@OnClick(R.id.iv_back)
	public void OnBack(View view) {
		onBackPressed();
	}

	@OnClick(R.id.check_topics)
	public void onTopics(View view) {
		Intent intent = new Intent(this, MyTopicActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("userid", receiverId);
		startActivity(intent);
	}

	@OnClick(R.id.check_add)
	public void onAdd(View view) {
		// Only the add path checks the login here; onDelete shows its dialog straight away.
		if (!ClientField.getInstense().isLogin()) {
			CommonUtil.showLoginDialog(this);
			return;
		}
		EditText input = new EditText(this);
		input.setHint("请输入验证信息");
		// The EditText goes to the listener so it can read the verification text when 发送 is
		// pressed.
		new AlertDialog.Builder(this).setTitle("好友请求").setView(input)
				.setPositiveButton("发送", new FriendRequestDialogListener(this, input))
				.setNegativeButton("取消", null).show();
	}

	@OnClick(R.id.check_delete)
	public void onDelete(View view) {
		new AlertDialog.Builder(this).setMessage("确定要删除该好友吗？")
				.setPositiveButton("删除", new DeleteFriendDialogListener(this))
				.setNegativeButton("取消", null).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		receiverId = getIntent().getIntExtra("userid", 0);
		FriendInfoById request = new FriendInfoById();
		request.userid = receiverId;
		ApiClient.getInstance().post(request, new FriendInfoCallback(this, true));
	}

	public void showFriendInfo(FriendInfoById.Response response) {
		FriendInfoById.Userinfo info = response.userinfo;
		if (info != null) {
			nicknameView.setText(info.nickname);
			StringBuilder detail = new StringBuilder();
			// Joins the non-empty parts with two spaces and skips the blank ones; e.g. sex 男, no
			// city and a birthday b give 男  b.
			for (String s : new String[]{info.sex, info.city, info.birthday}) {
				if (BasicUtils.judgeNotNull(s)) {
					detail.append(detail.length() > 0 ? "  " : "").append(s);
				}
			}
			detailView.setText(detail);
			signatureView.setText(info.signature);
			topicsView.setText("TA的话题（" + info.post_count + "）");
			if (BasicUtils.judgeNotNull(info.headshot)) {
				AppServices.getInstance().bitmapUtils.display(avatarView, info.headshot + "-small200");
			}
		}
		// A missing image list becomes an empty one, so the grid adapter never receives null.
		photoGrid.setAdapter(new PhotoGridAdapter(this, response.images != null ? response.images : new ArrayList<String>()));
		boolean self = receiverId == ClientField.getInstense().userid;
		// On one's own profile both buttons are hidden. Otherwise relation 1 shows only delete,
		// and any other relation shows only add.
		addButton.setVisibility(!self && response.relation != 1 ? View.VISIBLE : View.GONE);
		deleteButton.setVisibility(!self && response.relation == 1 ? View.VISIBLE : View.GONE);
	}
}
