/*
 * Shows one article by id. onCreate builds the layout (with a guide overlay at most once per
 * process), injects views, requests the article info, configures the WebView and the font slider,
 * and registers a receiver. When the article info arrives, its HTML goes into the WebView,
 * isreading becomes true, and the like, dislike, comment and collect bar is filled in; share,
 * collect and comment-viewing taps do nothing until then. GFWebClient reveals the page after load
 * and triggers getComments, and the page calls back through the MyApp and imagelistner bridges.
 * Votes and comments go through ApiClient, and collections are stored locally by articleid and
 * type "News".
 */
package com.pellatra.goodfriendapplication.page;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.base.BaseActivity;
import com.pellatra.goodfriendapplication.cache.NewsCollection;
import com.pellatra.goodfriendapplication.comment.CommentActivity;
import com.pellatra.goodfriendapplication.login2.ProgressDialogUtil;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.ArticleComments;
import com.pellatra.goodfriendapplication.protocol.ArticleInfo;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.PraiseCommon;
import com.pellatra.goodfriendapplication.protocol.SendComment;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.marshalchen.common.commonUtils.logUtils.Logs;
import com.marshalchen.common.ui.ToastUtil;
import com.nispok.snackbar.Snackbar;

public class NewsWebActivity extends BaseActivity {
	private int font_size;
	/**
	 * Read from the "articleid" intent extra, 0 when absent; it keys every API request, share link
	 * and collection row.
	 */
	int articleid;
	private String title,img_url;
	@ViewInject(R.id.bad_btn)
	Button bad_btn;
	@ViewInject(R.id.like_btn)
	Button like_btn;
	@ViewInject(R.id.see_comment_tv)
	TextView see_comment_tv;
	@ViewInject(R.id.collect_bt)
	TextView collect_bt;
	@ViewInject(R.id.comments_layout)
	ViewGroup comments_layout;
	@ViewInject(R.id.pager_tack)
	ViewGroup pager_tack;
	@ViewInject(R.id.pagerListView)
	ListView pagerListView;
	@ViewInject(R.id.seekBar)
	SeekBar seekBar;
	@ViewInject(R.id.snb_layout)
	private ViewGroup layout;
	/**
	 * Kept so that a later broadcast without "noNet" can dismiss the snackbar shown for a lost
	 * connection.
	 */
	public Snackbar snackbar;
	@ViewInject(R.id.scb)
	ScrollView scrollView;
	@ViewInject(R.id.textedit)
	TextView textedit;
	@ViewInject(R.id.edit)
	View edit;
	/**
	 * Null until the article-info request succeeds; handlers that read it check isreading first.
	 */
	ArticleInfo.Response info;
	@ViewInject(R.id.web)
	WebView web;
	@ViewInject(R.id.progressBar)
	ProgressBar progressBar;
	boolean issending;
	/**
	 * Set only after info is assigned, so onShare, onCollect, onSee and the comment counter update
	 * can test it instead of info.
	 */
	boolean isreading;
	private RelativeLayout root;
	private LinearLayout newsWeb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: innitContentView installs the layout and injects the @ViewInject fields,
		// which init's callback, initWebView and initSlider all use.
		innitContentView();
		init();
		initWebView();
		initSlider();
		registerReceiver();
	}



	/**
	 * The guide overlay appears only when PreferencesUtils.getInt for "runCount" is below 2 and
	 * the static flag is still 0. The flag stays set for the rest of the process, so the overlay
	 * appears at most once per process.
	 */
	private void innitContentView() {
		newsWeb = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_newsweb, null);
		if (PreferencesUtils.getInt(this,"runCount") < 2 && newsweb_teached == 0){
			newsweb_teached = 1;
			root = new RelativeLayout(this);
			LinearLayout guideLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.guide_page, null);
			root.addView(newsWeb);
			root.addView(guideLayout);
			setContentView(root);
			final ImageView guideImage = (ImageView) findViewById(R.id.guide_image);
			guideImage.setImageResource(R.drawable.guide_newsweb);
			// Injection runs after setContentView in both branches, because the annotated views
			// are looked up in whichever tree was installed.
			ViewUtils.inject(this);
			guideImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					guideImage.setVisibility(View.GONE);
				}
			});
		}else {
			setContentView(newsWeb);
			ViewUtils.inject(this);
		}

	}

	@OnClick(R.id.top_right_btn)
	public void onShare(View view) {
		// Sharing reads info.title and info.resume, so it does nothing until the article has
		// loaded; the same article link is used as title, page and site URL.
		if (isreading) {
			OnekeyShare oks = new OnekeyShare();
			//关闭sso授权
			oks.disableSSOWhenAuthorize();
			oks.setTitle(info.title);
			oks.setTitleUrl("http://articles.example:81/wx-article/" + articleid);
			oks.setText(info.resume);

			// Falls back to a fixed icon image when no img_url extra was passed in.
			if (BasicUtils.judgeNotNull(img_url)){
				oks.setImageUrl(img_url);
			}else {
				oks.setImageUrl("http://images.articles.example/app-icon-120.png");
			}
			oks.setUrl("http://articles.example:81/wx-article/" + articleid);
			oks.setComment(info.resume);
			oks.setSite(info.title);
			oks.setSiteUrl("http://articles.example:81/wx-article/" + articleid);
			oks.show(this);
		}
	}

	/**
	 * 保存新闻到数据库
	 */
	private void saveAticleInfo() {
		// The row is built up front but saved only if no row with this articleid and type "News"
		// exists; otherwise the tap asks whether to delete the existing row.
		NewsCollection newsCollection = new NewsCollection();
		newsCollection.setTitle(title);
		newsCollection.setId(articleid);
		newsCollection.setImageUrl(img_url);
		newsCollection.setType("News");
		try {
			NewsCollection searchResult = AppServices.getInstance().dbUtils
					.findFirst(Selector
							.from(NewsCollection.class)
							.where("articleid", "=",
									articleid).and("type", "=", "News"));

			if (searchResult == null) {

				AppServices.getInstance().dbUtils
						.save(newsCollection);

				// Selected state plus the cancel label marks the article as collected, the same
				// state initPagerTackView restores on load.
				collect_bt.setSelected(true);
				collect_bt.setText("取消");
				ToastUtil.show(this, "收藏成功");
			} else {
				AlertDialog alert = new AlertDialog.Builder(this)
						.setMessage("您要取消收藏吗？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								try {
									// Deletes by the same articleid and type pair used for the
									// lookup, then resets the button to its uncollected look.
									AppServices.getInstance().dbUtils.delete(
											NewsCollection.class,
											WhereBuilder.b("articleid", "=", articleid).and("type", "=", "News"));
									collect_bt.setText("收藏");
									collect_bt.setSelected(false);
									ToastUtil.show(NewsWebActivity.this, "取消收藏成功");
								} catch (DbException e) {
									e.printStackTrace();
								}
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).create();
				alert.show();
			}
		} catch (DbException e) {
			e.printStackTrace();
			ToastUtil.show(this, "收藏出现小问题，请重试");
		}

	}

	/**
	 * Process-wide flag checked by innitContentView; it is set to 1 when the guide is shown and is
	 * not reset here.
	 */
	public static int newsweb_teached = 0;

	public void onBackPressed() {
		// Back first closes an open comment editor; only a second press leaves the screen.
		if (edit.getVisibility() == View.VISIBLE) {
			edit.setVisibility(View.INVISIBLE);
		} else
			super.onBackPressed();
	}

	/**
	 * Maps the label stored by initSlider back to a WebView text size and a seek position from 1
	 * to 5; any other stored label leaves both unchanged. It is called from initWebView before
	 * initSlider attaches the listener, so these setProgress calls neither re-save the label nor
	 * request a resize.
	 */
	private void setFontSize() {
		String fontSize = PreferencesUtils.getString(this, "hzy_setting",
				"font_size");
		if (fontSize.equals("超大字体")) {
			web.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
			seekBar.setProgress(5);
		} else if (fontSize.equals("大字体")) {
			web.getSettings().setTextSize(WebSettings.TextSize.LARGER);
			seekBar.setProgress(4);

		} else if (fontSize.equals("默认字体")) {
			web.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
			seekBar.setProgress(3);

		} else if (fontSize.equals("小字体")) {
			web.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
			seekBar.setProgress(2);
		} else if (fontSize.equals("超小字体")) {
			web.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
			seekBar.setProgress(1);
		}
	}
	@OnClick(R.id.top_right_btn2)
	public void onClickFontBtn(View v) {
		// Toggles the font slider between visible and invisible.
		if (seekBar.getVisibility() == View.INVISIBLE)
			seekBar.setVisibility(View.VISIBLE);
		else
			seekBar.setVisibility(View.INVISIBLE);
	}

	@OnClick(R.id.saybtn)
	public void onClickSay(View v){
		// The editor opens only for a logged-in user, meaning a nonzero userid and a token that
		// BasicUtils.judgeNotNull accepts; anyone else gets the login dialog.
		if (ClientField.getInstense().userid!=0&&BasicUtils.judgeNotNull(ClientField.getInstense().logintoken)){
			edit.setVisibility(View.VISIBLE);
			textedit.requestFocus();
			AppServices.getInstance().inputMethodManager.showSoftInput(
					textedit, 0);
		}else{
			CommonUtil.showLoginDialog(NewsWebActivity.this);
		}
	}

	@OnClick(R.id.collect_bt)
	public void onCollect(View v){
		if (isreading) {
			saveAticleInfo();
		}
	}
	@OnClick(R.id.like_btn)
	public void onLike(View v) {
		// A button already selected, by an earlier tap or by praise_bad on load, sends nothing.
		// The label takes the server's praise count only when the response's result is 1. onBad is
		// the same request with type 2 instead of 1.
		if (!like_btn.isSelected()){
			PraiseCommon mPraiseCommon = new PraiseCommon();
			mPraiseCommon.praisetype=1;
			mPraiseCommon.type=1;
			mPraiseCommon.id=articleid;
			ApiClient.getInstance().praise(mPraiseCommon, new ResponseCallback(false) {

				@Override
				public void onSuccess(String content) {
					ApiResponse apiResponse=new ApiResponse(content);
					if (apiResponse.isSuccess()){
						PraiseCommon.Response mResponse=  apiResponse.parseData(PraiseCommon.Response.class);
						if (mResponse.result==1){
							like_btn.setSelected(true);
							like_btn.setText("赞"+mResponse.praise);
						}
					}
				}
			});
		}
	}

	@OnClick(R.id.bad_btn)
	public void onBad(View v){
		// Mirror of onLike for the dislike button, sending type 2.
		if (!bad_btn.isSelected()){
			PraiseCommon mPraiseCommon = new PraiseCommon();
			mPraiseCommon.praisetype=1;
			mPraiseCommon.type=2;
			mPraiseCommon.id=articleid;
			ApiClient.getInstance().praise(mPraiseCommon, new ResponseCallback(false) {

				@Override
				public void onSuccess(String content) {
					ApiResponse apiResponse=new ApiResponse(content);
					if (apiResponse.isSuccess()){
						PraiseCommon.Response mResponse=  apiResponse.parseData(PraiseCommon.Response.class);
						if (mResponse.result==1){
							bad_btn.setSelected(true);
							bad_btn.setText("踩"+mResponse.praise);
						}
					}
				}
			});
		}
	}

	@OnClick( R.id.see_comment_tv)
	public void onSee(View view) {
		if (isreading) {
			// With zero comments only a toast appears, instead of opening CommentActivity.
			if (info.comments > 0) {
				Intent intent = new Intent(this, CommentActivity.class);
				intent.putExtra("articleid", articleid);
				startActivity(intent);
			} else {
				ToastUtil.show(GFApplication.getContext(), "暂无评论");
			}

		}
	}

	@OnClick(R.id.see_comment)
	public void onSeeComments(View view){
		if (isreading) {
			// Both comment entry points end in onSee, which repeats the isreading check.
			onSee(view);
		}
	}

	@OnClick(R.id.sendedit)
	public void onSendComment(View v){
		// The text is captured into mSendComment before the editor is cleared at the end of this
		// method; the editor closes as soon as the request is queued, not when it returns.
		SendComment mSendComment = new SendComment();
		mSendComment.articleid=articleid;
		mSendComment.content = textedit.getText().toString();
		// The dialog is dismissed in onFailure and at the end of onSuccess, after either result
		// branch.
		ProgressDialogUtil.showProgressDialog(this,"评论中,请稍等");
		ApiClient.getInstance().sendComment(mSendComment, new ResponseCallback(false) {

			@Override
			public void onFailure(String content) {
				ProgressDialogUtil.dismissProgressDialog();
			}

			@Override
			public void onSuccess(String content) {
				ApiResponse apiResponse = new ApiResponse(content);
				if (apiResponse.isSuccess()) {
					ToastUtil.show(GFApplication.getContext(),"评论成功");
					// Refreshes the three-comment preview so the new comment can appear in it.
					getComments();
					// The count is bumped locally instead of refetching the article info, once it is in.
					if (isreading) {
						info.comments++;
						see_comment_tv.setText(info.comments + "评论");
					}
					// Scrolls to the bottom, where the comment preview sits.
					scrollView.fullScroll(ScrollView.FOCUS_DOWN);
				}else {
					ToastUtil.show(GFApplication.getContext(),"评论失败，请稍后重试",1000);
				}
				ProgressDialogUtil.dismissProgressDialog();
			}
		});

		AppServices.getInstance().inputMethodManager.hideSoftInputFromWindow(
				textedit.getWindowToken(), 0);
		edit.setVisibility(View.INVISIBLE);
		textedit.setText("");
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	public void init(){
		Intent intent = getIntent();
		// A missing extra yields 0, which is still sent to getArticleInfo.
		articleid = intent.getIntExtra("articleid", 0);
		img_url=intent.getStringExtra("img_url");
		title=intent.getStringExtra("title");
		Logs.d("articleid = "+articleid);
		ApiClient.getInstance().getArticleInfo(articleid,new ResponseCallback(false) {

			@Override
			public void onSuccess(String content) {
				ApiResponse apiResponse=new ApiResponse(content);
				if (apiResponse.isSuccess()){
					info= apiResponse.parseData(ArticleInfo.Response.class);
					// Rendered from the HTML string with no base URL; GFWebClient.onPageFinished
					// then makes the WebView visible.
					web.loadDataWithBaseURL(null, info.content,
							"text/html", "UTF-8", null);
					// isreading is set after info is assigned and before initPagerTackView, which
					// reads info.
					isreading = true;
					initPagerTackView();
				}
			}
		});

	}

	/**
	 * praise_bad 1 marks like, 2 marks dislike, and anything else marks neither. The collected
	 * state is looked up by articleid and type "News", as save and delete match them.
	 */
	public void initPagerTackView(){
		if (info.praise_bad==1){
			like_btn.setSelected(true);
		}else if(info.praise_bad==2){
			bad_btn.setSelected(true);
		}
		like_btn.setText("赞" + info.praise);
		bad_btn.setText("踩" + info.bad);
		see_comment_tv.setText(info.comments + "评论");
		NewsCollection searchResult = null;
		try {
			searchResult = AppServices.getInstance().dbUtils
                        .findFirst(Selector
                                .from(NewsCollection.class)
                                .where("articleid", "=",
										articleid).and("type", "=", "News"));
		} catch (DbException e) {
			e.printStackTrace();
		}
		// If the lookup threw, searchResult stays null and the button keeps its uncollected look.
		if (BasicUtils.judgeNotNull(searchResult)) {
			collect_bt.setSelected(true);
			collect_bt.setText("取消");
		}
	}

	public void getComments(){
		ArticleComments articleComments = new ArticleComments();
		articleComments.articleid=articleid;
		// Asks only for the first three comments (offset 0, size 3) as a preview; onSee opens the
		// full list.
		articleComments.offset=0;
		articleComments.size=3;
		ApiClient.getInstance().getArticleComments(articleComments, new ResponseCallback(false) {

			@Override
			public void onSuccess(String content) {
				ApiResponse apiResponse = new ApiResponse(content);
				if (apiResponse.isSuccess()) {
					ArticleComments.Response commentsResponse =apiResponse.parseData(ArticleComments.Response.class);
					PageListViewAdapter commentadapter = new PageListViewAdapter(commentsResponse.list);
					pagerListView.setFocusable(false);
					pagerListView.setAdapter(commentadapter);
					comments_layout.setVisibility(View.VISIBLE);
				} else if (apiResponse.getResult()==10){
					comments_layout.setVisibility(View.GONE);
				}
			}
		});
	}


	public void initSlider() {
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Progress values 1 to 5 map to the five WebView text sizes and store the label
				// that setFontSize reads back. Any other value changes nothing but still triggers
				// the resize below.
				switch (progress) {
					case 1:
						web.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
						PreferencesUtils.putString(NewsWebActivity.this, "hzy_setting", "font_size", "超小字体");
						break;
					case 2:
						web.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
						PreferencesUtils.putString(NewsWebActivity.this, "hzy_setting", "font_size", "小字体");
						break;
					case 3:
						web.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
						PreferencesUtils.putString(NewsWebActivity.this, "hzy_setting", "font_size", "默认字体");
						break;
					case 4:
						web.getSettings().setTextSize(WebSettings.TextSize.LARGER);
						PreferencesUtils.putString(NewsWebActivity.this, "hzy_setting", "font_size", "大字体");
						break;
					case 5:
						web.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
						PreferencesUtils.putString(NewsWebActivity.this, "hzy_setting", "font_size", "超大字体");
						break;
				}
				// Asks the page for its body height after the size change and passes it back
				// through the MyApp bridge to resize, so the WebView's height follows the new text
				// size.
				web.loadUrl("javascript:MyApp.resize(document.body.getBoundingClientRect().height)");
			}
		});
	}



	@SuppressLint("JavascriptInterface")
	public void initWebView() {
		// GFWebClient reaches into web, progressBar and pager_tack, so it is created only after
		// injection.
		web.setWebViewClient(new GFWebClient(this));
		web.setWebChromeClient(new WebChromeClient());

		web.getSettings().setJavaScriptEnabled(true);
		web.getSettings().supportMultipleWindows();
		web.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		web.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		web.getSettings().setSupportZoom(false);

		web.getSettings().setDefaultTextEncodingName("UTF-8");
		// The bridge names are fixed by the JavaScript strings: imagelistner by the script that
		// GFWebClient injects, and MyApp by the resize call in initSlider.
		web.addJavascriptInterface(new JsInterface(
				NewsWebActivity.this, this), "imagelistner");
		web.addJavascriptInterface(this, "MyApp");

		web.getSettings().setAppCacheEnabled(true);
		// Cached resources are used regardless of age, and the network is used only when nothing
		// is cached.
		web.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		web.getSettings().setLoadsImagesAutomatically(true);
		setFontSize();
		web.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Touching the article closes an open comment editor and its keyboard; returning
				// false lets the WebView still handle the touch.
				if (edit.getVisibility() == View.VISIBLE) {
					AppServices.getInstance().inputMethodManager
							.hideSoftInputFromWindow(
									textedit.getWindowToken(), 0);
					edit.setVisibility(View.INVISIBLE);
				}
				return false;
			}
		});
	}
	@JavascriptInterface
	public void resize(final float height) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				web.setLayoutParams(new LinearLayout.LayoutParams(getResources()
						.getDisplayMetrics().widthPixels, (int) ((height + 40.0F) * getResources().getDisplayMetrics().density)));
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When the WebView has history, back navigates within it and returns true without calling
		// super, so the default back handling and onBackPressed's editor check are skipped for
		// that press.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
			web.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true without inflating anything leaves the options menu empty.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String msg = intent.getStringExtra("msg");
		Logs.d(" BaseActity onReceive msg=" + msg);
		// Any message other than "noNet" counts as connectivity restored and dismisses the
		// snackbar if one was shown.
		if (msg.equals("noNet")) {
			snackbar = CommonUtil.showNetworkErrorSnackbar(this, layout);
		} else {
			if (snackbar != null) {
				snackbar.dismiss();
			}
		}
	}

	@OnClick(R.id.top_left_btn)
	public void OnBack(View v) {
		onBackPressed();
	}
}
