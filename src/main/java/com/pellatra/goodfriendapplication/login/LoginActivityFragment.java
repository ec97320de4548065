/*
 * Login screen that signs in either with a phone number and SMS code or through QQ, WeChat or Sina
 * Weibo authorization. A phone number already stored as a local account logs in directly from its
 * saved user id and token, with no code. Other phone logins and all third-party logins go to the
 * server through ApiClient and the callback classes in this package. Those classes share this
 * fragment's views, progress dialog and saved account list. After a successful phone login, new
 * users are asked for a nickname and other users have their profile fetched, and every successful
 * path ends by setting RESULT_OK and leaving the screen.
 */
package com.pellatra.goodfriendapplication.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.igexin.sdk.PushManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppConfig;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.login2.DeviceInfo;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.GetUserInfo;
import com.pellatra.goodfriendapplication.protocol.MobileLogin;
import com.pellatra.goodfriendapplication.protocol.ThirdPartyLogin;
import com.pellatra.goodfriendapplication.user.AccountInfo;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.ui.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class LoginActivityFragment extends Fragment implements PlatformActionListener {
	@ViewInject(R.id.getcode_btn)
	Button getCode_btn;
	@ViewInject(R.id.phone_et)
	EditText phone_et;
	@ViewInject(R.id.verificationCode_layout)
	View code_layout;
	@ViewInject(R.id.verificationCode_et)
	EditText code_et;
	/**
	 * Created in onLogin; hideDialog and UserInfoCallback assume it already exists.
	 */
	ProgressDialog dialog;
	/**
	 * Saved accounts from the local database; it stays null if the query throws.
	 */
	List<AccountInfo> accountlist;
	public LoginActivityFragment() {
	}

	@OnClick(R.id.back_imgview)
	public void onBack(View v){
		getActivity().onBackPressed();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_login, null);
		// Injection has to come before any use of the annotated views or click handlers.
		ViewUtils.inject(this, view);
		// Outside debug builds the code field is cleared; debug builds keep whatever text the
		// layout gives it.
		if(!AppConfig.debuggable)code_et.setText("");//debug状态下免验证码
		String phoneNum = DeviceInfo.getInstance(GFApplication.getContext()).getPhoneNumber();
		if(BasicUtils.judgeNotNull(phoneNum)){
			// A +86 prefix is dropped so the remaining 11 digits pass the length checks.
			if(phoneNum.startsWith("+86"))phoneNum = phoneNum.substring(3);
			phone_et.setText(phoneNum);
		}
		try {
			accountlist = AppServices.getInstance().dbUtils.findAll(AccountInfo.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		// The watcher is attached only when at least one account was loaded, so with no saved
		// accounts number matching never hides the code field.
		if(BasicUtils.judgeNotNull(accountlist)){//有账号时检测输入的手机号码是否已登录
			phone_et.addTextChangedListener(new AccountPhoneWatcher(this));
		}
		return view;
	}
	@OnClick(R.id.getcode_btn)
	public void onGetCode(View v){
		// The request goes out only for exactly 11 characters; the characters themselves are not
		// checked to be digits.
		if(phone_et.getText().length()!=11){
			ToastUtil.show(getActivity(), "手机号码不正确，不够11位");
			return;
		}
		// On success SendCodeCallback disables this button and starts the 120-second countdown.
		ApiClient.getInstance().validateMobile(phone_et.getText().toString(), new SendCodeCallback(this,false));
	}
	@OnClick(R.id.login_btn)
	public void onLogin(View v){
		// The dialog opens before any check, so every early return below has to dismiss it.
		dialog = CommonUtil.showProgressDialog("正在登陆中。。请稍后！",getActivity());
		MobileLogin login = new MobileLogin();
		login.mobile = phone_et.getText().toString();
		login.code = code_et.getText().toString();
		if(BasicUtils.judgeNotNull(accountlist)){//判断是否已经登录
			for(AccountInfo account:accountlist){
				// A matching saved phone reuses its stored user id and token, skips the code, and
				// leaves without sending a MobileLogin.
				if(account.getPhone().equals(login.mobile)){
					ClientField clientField = ClientField.getInstense();
					clientField.userid = account.getUserid();
					clientField.logintoken = account.get_token();
					clientField.save();
					PushManager.getInstance().bindAlias(GFApplication.getContext(), clientField.userid + "");
					ApiClient.getInstance().requestUploadToken();
					ToastUtil.show(getActivity(), "欢迎回来");
					dialog.dismiss();
					getActivity().setResult(Activity.RESULT_OK,getActivity().getIntent());
					getActivity().onBackPressed();
					return;
				}
			}
		}
		// Requires 11 characters of phone and at least 4 of code, so a 3-character code is
		// rejected here.
		if(!(login.mobile.length()==11&&login.code.length()>=4)){
			ToastUtil.show(getActivity(), "手机号码或验证码长度不正确！");
			dialog.dismiss();
			return;
		}
        // LoginCallback keeps the request so it can store its phone number with the returned
        // account.
        ApiClient.getInstance().send(login, new LoginCallback(this,false,login));
	}

	@Override
	public void onCancel(Platform platform, int action) {

	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
		if (BasicUtils.judgeNotNull(platform)){
			ThirdPartyLogin tpLogin = new ThirdPartyLogin();
			// The token and user id come from the platform's local auth store after authorization.
			tpLogin.access_token = platform.getDb().getToken();
			tpLogin.openid = platform.getDb().getUserId();
			// Platform names map to server types Wechat 1, QQ 2 and SinaWeibo 3; any other name
			// leaves type at its default.
			if(platform.getName().equals("QQ")){
				tpLogin.type =2;
			}else if(platform.getName().equals("Wechat")){
				tpLogin.type = 1;
			}else if(platform.getName().equals("SinaWeibo")){
				tpLogin.type =3;
			}
			ApiClient.getInstance().send(tpLogin, new ThirdPartyLoginCallback(this,false,platform));
		}
	}

	@OnClick(R.id.qqlogin)
	public void onQQLogin(View v) {
		Platform qq = ShareSDK.getPlatform(QQ.NAME);
		qq.SSOSetting(true);
		// Authorization results come back to this fragment's onComplete, onError or onCancel.
		qq.setPlatformActionListener(this);
		qq.authorize();//执行授权操作
		ToastUtil.show(getActivity(), "QQ授权中。。。请稍等！");
	}

	@OnClick(R.id.wechatlogin)
	public void onWechatLogin(View v) {
		Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
		wechat.SSOSetting(true);
		wechat.setPlatformActionListener(this);
		wechat.authorize();
		ToastUtil.show(getActivity(), "微信授权中。。。请稍等！");
	}
	@OnClick(R.id.sinalogin)
	public void onSinaLogin(View v){
		Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
		sina.SSOSetting(true);
		sina.setPlatformActionListener(this);
		sina.authorize();
		ToastUtil.show(getActivity(), "新浪微博授权中。。。请稍等！");
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {}
	public void hideDialog(){
		// Posted on a view, so the dismissal runs on the UI thread one second later and the
		// failure text stays visible until then.
		code_layout.postDelayed(new DismissDialogTask(this),1000);
	}
	public void inputName(){
		final EditText et = new EditText(getActivity());
		// The negative button, labelled confirm, saves the typed name and the positive button
		// skips; the dialog cannot be cancelled, so the user has to pick one of them.
		new AlertDialog.Builder(getActivity()).setTitle("请输入昵称").setView(et).setCancelable(false)
				.setNegativeButton("确定",new SaveNameListener(this,et)).setPositiveButton("跳过",new SkipNameListener(this)).show();
		ToastUtil.show(getActivity(), "请完善个人称呼!");
	}

	/**
	 * 获取用户信息
	 */
	final void getUserInfo() {
		// Asks for six profile fields, which UserInfoCallback copies into the local user record.
		GetUserInfo request = new GetUserInfo();
		request.field.add("nickname");
		request.field.add("sex");
		request.field.add("birthday");
		request.field.add("city");
		request.field.add("signature");
		request.field.add("headshot");
		ApiClient.getInstance().getUserInfo(request,new UserInfoCallback(this,false));
	}
}
