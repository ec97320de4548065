/*
 * Lists five editable profile fields. Their subtitles are filled first from the nickname in the
 * database, then from a GetUserInfo response. Each row is an AccountItem built from the parallel
 * TITLES and KEYS arrays. showSexDialog and showDialog are the dialogs the row listener opens.
 * selectedIndex is state shared between showSexDialog and the sex dialog listeners.
 */
package com.pellatra.goodfriendapplication.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.GetUserInfo;
import com.pellatra.goodfriendapplication.user.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Profile editing: rows nickname, sex, birthday, city, signature (the order ReviseItemClickListener
 * switches on), filled from Users.getUserInfo; each row's dialog saves its own value.
 */
@ContentView(R.layout.activity_account_revise)
public class AccountReviseActivity extends ActionBarActivity {
	/**
	 * TITLES and KEYS must keep the same length and order. They must also match the order of the
	 * values array in the GetUserInfo callback, because rows are addressed only by index.
	 */
	private static final String[] TITLES = {"昵称", "性别", "生日", "所在城市", "个性签名"};
	private static final String[] KEYS = {"nickname", "sex", "birthday", "city", "signature"};
	private static final String[] SEXES = {"男", "女"};

	@ViewInject(R.id.revise_list)
	ListView listView;
	AccountItemAdapter adapter;
	List<AccountItem> items = new ArrayList<AccountItem>();
	int selectedIndex;

	@OnClick(R.id.iv_back)
	public void OnBack(View view) {
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
		for (int i = 0; i < TITLES.length; i++) {
			AccountItem item = new AccountItem(this);
			item.key = KEYS[i];
			item.title = TITLES[i];
			item.subtitle = "";
			items.add(item);
		}
		UserInfo info = UserInfo.readFordb();
		if (info != null) {
			// Only the nickname is cached locally; the other rows stay empty until the server
			// answers.
			items.get(0).subtitle = info.getNickname();
		}
		adapter = new AccountItemAdapter();
		adapter.setItems(items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ReviseItemClickListener(this));
		ApiClient.getInstance().post(new GetUserInfo(), new ResponseCallback(false) {
			@Override
			public void onSuccess(String response) {
				ApiResponse resp = new ApiResponse(response);
				if (resp.isSuccess()) {
					GetUserInfo.Response data = resp.parseData(GetUserInfo.Response.class);
					// The order here must be the same as in KEYS: the row at index i gets
					// values[i].
					String[] values = {data.nickname, data.sex, data.birthday, data.city, data.signature};
					for (int i = 0; i < values.length; i++) {
						// A null field becomes an empty string, so no row shows null.
						items.get(i).subtitle = values[i] == null ? "" : values[i];
					}
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	/** Sex choice; SexChoiceListener keeps the tapped index in selectedIndex. */
	public void showSexDialog(View itemView) {
		// Preselects the current sex. A subtitle of 女 gives index 1, while an empty or unknown
		// subtitle gives -1, which Math.max turns into 0 (男).
		selectedIndex = Math.max(0, Arrays.asList(SEXES).indexOf(items.get(1).subtitle));
		new AlertDialog.Builder(this).setTitle("请选择性别")
				.setSingleChoiceItems(SEXES, selectedIndex, new SexChoiceListener(this))
				.setPositiveButton("确定", new SexDialogListener(this, SEXES, itemView))
				.setNegativeButton("取消", null).show();
	}

	/** An edit dialog around content; ok saves. */
	public void showDialog(String title, View content, DialogInterface.OnClickListener ok) {
		new AlertDialog.Builder(this).setTitle(title).setView(content)
				.setPositiveButton("确定", ok)
				.setNegativeButton("取消", null).show();
	}
}
