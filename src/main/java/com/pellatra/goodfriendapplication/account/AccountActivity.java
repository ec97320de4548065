/*
 * Shows the signed-in user's profile and account menu, and lets the user view or replace the
 * avatar. onResume first paints the UserInfo cached in the database, then sends GetUserInfo with a
 * LoginCallback built on this activity; showUserInfo is the public repaint entry. Editing and
 * avatar actions need a login and otherwise show the login dialog. A picked image returns in
 * onActivityResult, is compressed and handed to the shared upload manager.
 */
package com.pellatra.goodfriendapplication.account;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.app.ArticleCategories;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.GetUserInfo;
import com.pellatra.goodfriendapplication.setting.SettingActivity;
import com.pellatra.goodfriendapplication.user.UserInfo;

import java.util.ArrayList;

/**
 * 我的: the profile (avatar, nickname) and the menu of AccountMenuListener. The avatar offers a
 * full-size view and a new picture (request 2, uploaded to AvatarUploadCallback).
 */
@ContentView(R.layout.account_info)
public class AccountActivity extends ActionBarActivity {
	@ViewInject(R.id.account_avatar)
	ImageView avatarView;
	@ViewInject(R.id.account_nickname)
	TextView nicknameView;
	@ViewInject(R.id.account_menu)
	ListView menuList;
	@ViewInject(R.id.account_big_avatar)
	ImageView bigAvatarView;
	/**
	 * Holds the current user's full avatar url, or null when logged out. The small avatar uses it
	 * with a size suffix, and the big view uses it unchanged.
	 */
	private String headshot;

	@OnClick(R.id.iv_back)
	public void OnBack(View view) {
		onBackPressed();
	}

	@OnClick(R.id.account_setting)
	public void onSetting(View view) {
		startActivity(new Intent(this, SettingActivity.class));
	}

	@OnClick(R.id.account_edit)
	public void onEdit(View view) {
		if (!ClientField.getInstense().isLogin()) {
			CommonUtil.showLoginDialog(this);
			return;
		}
		startActivity(new Intent(this, AccountReviseActivity.class));
	}

	@OnClick(R.id.account_avatar)
	public void onAvatar(View view) {
		if (!ClientField.getInstense().isLogin()) {
			CommonUtil.showLoginDialog(this);
			return;
		}
		// The positive button starts an image picker through PickImageClickListener; the picked
		// path comes back in onActivityResult.
		new AlertDialog.Builder(this).setTitle("头像")
				.setPositiveButton("更换头像", new PickImageClickListener(this))
				.setNeutralButton("查看大图", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (BasicUtils.judgeNotNull(headshot)) {
							AppServices.getInstance().bitmapUtils.display(bigAvatarView, headshot);
						}
						// The overlay shows even when there is no headshot; ImageHideListener, set
						// in onCreate, hides it again on tap.
						bigAvatarView.setVisibility(View.VISIBLE);
					}
				})
				.setNegativeButton("取消", null).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		menuList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.account_menu)));
		menuList.setOnItemClickListener(new AccountMenuListener(this));
		bigAvatarView.setOnClickListener(new ImageHideListener(this, bigAvatarView));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (ClientField.getInstense().isLogin()) {
			// The database copy is painted at once, so the screen is not blank while the server
			// answer is pending.
			UserInfo info = UserInfo.readFordb();
			if (info != null) {
				showUserInfo(info);
			}
			ApiClient.getInstance().post(new GetUserInfo(), new LoginCallback(this, false));
		} else {
			// This clears the url left by an earlier session, so 查看大图 has nothing of the old
			// account to load.
			headshot = null;
			nicknameView.setText("未登录");
			avatarView.setImageResource(R.mipmap.default_head);
		}
	}

	public void showUserInfo(UserInfo info) {
		nicknameView.setText(info.getNickname());
		headshot = info.getHeadshot();
		if (BasicUtils.judgeNotNull(headshot)) {
			// The thumbnail adds -small200 to the stored url, e.g. a headshot u is loaded as
			// u-small200, while the big view loads u itself.
			AppServices.getInstance().bitmapUtils.display(avatarView, headshot + "-small200");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request code, a cancelled pick or a missing intent stops here.
		if (requestCode != 2 || resultCode != RESULT_OK || data == null) {
			return;
		}
		ArrayList<String> paths = data.getStringArrayListExtra("select_result");
		if (paths == null || paths.isEmpty()) {
			return;
		}
		ProgressDialog dialog = CommonUtil.showProgressDialog("正在上传头像...", this);
		// Only the first selected path is used, even if several came back.
		byte[] bytes = CommonUtil.compressBitmap(paths.get(0));
		// The upload key is null, and the token is ArticleCategories.uploadToken, which must
		// already be set. The progress dialog goes to AvatarUploadCallback together with this
		// activity.
		AppServices.getInstance().uploadManager.put(bytes, null, ArticleCategories.getInstance().uploadToken,
				new AvatarUploadCallback(this, dialog), null);
	}
}
