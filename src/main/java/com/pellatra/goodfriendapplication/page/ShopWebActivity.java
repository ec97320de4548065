/*
 * Shows one shop sale item as HTML in a WebView and lets the user save it as a favourite, change
 * the page's text size and share it. onCreate injects the views, then init reads the intent
 * extras, starts the request for the item and sets the favourite button from the local database,
 * then initWebView configures the WebView and restores the saved text size, and last initSlider
 * attaches the slider listener. The loaded item, held in info, is shared by the network callback,
 * the favourite handler and the share handler. Images in the page reach PhotoActivity through a
 * JavaScript bridge that is re-installed after each page load.
 */
package com.pellatra.goodfriendapplication.page;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.base.BaseActivity;
import com.pellatra.goodfriendapplication.cache.NewsCollection;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.news.PhotoActivity;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.SingleSaleinfo;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.marshalchen.common.commonUtils.logUtils.Logs;
import com.marshalchen.common.commonUtils.moduleUtils.SampleWebViewClient;
import com.marshalchen.common.ui.ToastUtil;
import com.nispok.snackbar.Snackbar;

@ContentView(R.layout.activity_shop_web)
public class ShopWebActivity extends BaseActivity {
    /**
     * Read from the intent with a default of 0; it is the key for the item request and the value
     * the favourite lookups match against articleid.
     */
    int saleinfoid;
    @ViewInject(R.id.seekbar)
    SeekBar seekBar;
    /**
     * Fallback title and image used when saving a favourite before the item response has arrived.
     */
    String title;
    @ViewInject(R.id.web)
    WebView web;
    @ViewInject(R.id.shop_colect)
    TextView shopcolect;
    @ViewInject(R.id.layout)
    private ViewGroup layout;
    /**
     * Set when a "noNet" broadcast shows the error bar, and dismissed on any other message.
     */
    public Snackbar snackbar;
    @ViewInject(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Assigned only when the item request succeeds, so it is null until then and stays null if the
     * request fails.
     */
    SingleSaleinfo.Response info;
    /**
     * Image URL from the intent, used only as the share image.
     */
    private String img_url;
    String indexingimage;

    /**
     * The request is asynchronous, so the favourite lookup below runs before any content arrives;
     * a DbException is treated the same as having no saved row.
     */
    private void init() {
        saleinfoid = getIntent().getIntExtra("saleinfoid", 0);
        img_url = getIntent().getStringExtra("img_url");
        title = getIntent().getStringExtra("title");
        indexingimage = getIntent().getStringExtra("indexingimage");
        SingleSaleinfo singleSaleinfo = new SingleSaleinfo();
        singleSaleinfo.saleinfoid = saleinfoid;
        // Only the success branch is handled, so a failed or unsuccessful response leaves info
        // null and nothing is loaded into the WebView.
        ApiClient.getInstance().post(singleSaleinfo, new ResponseCallback(false) {
            @Override
            public void onSuccess(String response) {
                ApiResponse resp = new ApiResponse(response);
                if (resp.isSuccess()) {
                    SingleSaleinfo.Response infoResp = resp.parseData(SingleSaleinfo.Response.class);
                    // The response body is HTML text, so it is loaded as data with a null base URL
                    // rather than by address.
                    web.loadDataWithBaseURL(null, infoResp.content, "text/html", "UTF-8", null);
                    info = infoResp;
                }
            }
        });
        NewsCollection searchResult;
        try {
            searchResult = AppServices.getInstance().dbUtils.findFirst(Selector.from(NewsCollection.class).where("articleid", "=", saleinfoid).and("type", "=", "Shop"));
        } catch (DbException e) {
            e.printStackTrace();
            searchResult = null;
        }
        // Only the saved state is set here; when no row exists, the button keeps the state given
        // by its layout.
        if (BasicUtils.judgeNotNull(searchResult)) {
            shopcolect.setSelected(true);
            shopcolect.setText("取消");
        }
    }

    @OnClick(R.id.tv_left)
    public void OnBack(View v) {
        onBackPressed();
    }


    public void initSlider() {
        // The slider starts where setFontSize (in initWebView) put it, or at the layout's 4; the
        // listener is attached after that, so the restored value neither changes the text size
        // nor writes a label.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Maps slider positions 1 to 5 to the five WebView text sizes and stores the
                // matching label that setFontSize reads back, e.g. progress 3 gives NORMAL and
                // stores "默认字体". Any other progress changes nothing, and fromUser is ignored.
                switch (progress) {
                    case 1:
                        web.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
                        PreferencesUtils.putString(ShopWebActivity.this, "hzy_setting", "font_size", "超小字体");
                        break;
                    case 2:
                        web.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
                        PreferencesUtils.putString(ShopWebActivity.this, "hzy_setting", "font_size", "小字体");
                        break;
                    case 3:
                        web.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                        PreferencesUtils.putString(ShopWebActivity.this, "hzy_setting", "font_size", "默认字体");
                        break;
                    case 4:
                        web.getSettings().setTextSize(WebSettings.TextSize.LARGER);
                        PreferencesUtils.putString(ShopWebActivity.this, "hzy_setting", "font_size", "大字体");
                        break;
                    case 5:
                        web.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
                        PreferencesUtils.putString(ShopWebActivity.this, "hzy_setting", "font_size", "超大字体");
                        break;
                }
            }
        });
    }

    /**
     * 初始化webview 的设置参数
     */
    @SuppressLint("JavascriptInterface")
    public void initWebView() {
        // sampleWebViewClient is an instance field initializer, so it is already built when
        // onCreate calls this method.
        web.setWebViewClient(sampleWebViewClient);
        web.setWebChromeClient(new WebChromeClient());
        //设置WebView属性，能够执行Javascript脚本
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        web.getSettings().setSupportZoom(false);
        web.getSettings().setDefaultTextEncodingName("UTF-8");

        // The bridge name must match the JsInterface.openImage call in the script injected by
        // addImageClickListner.
        web.addJavascriptInterface(new JsInterface(this, this), "JsInterface");
        web.getSettings().setAppCacheEnabled(true);
        // Cached copies are used whenever they exist, even if expired, and the network is used
        // only when nothing is cached.
        web.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        web.getSettings().setLoadsImagesAutomatically(true);
        // Also moves the slider, so seekBar must already be injected.
        setFontSize();
    }

    @OnClick(R.id.shop_colect)
    public void onClickCollect(View v) {
        try {
            NewsCollection searchResult = AppServices.getInstance().dbUtils.findFirst(Selector.from(NewsCollection.class).where("articleid", "=", saleinfoid).and("type", "=", "Shop"));
            if (BasicUtils.judgeNotNull(searchResult)) {
                new AlertDialog.Builder(this)
                        .setMessage("您要取消收藏吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // Removes every row with this saleinfoid and type "Shop", the
                                    // same pair the lookups filter on.
                                    AppServices.getInstance().dbUtils.delete(NewsCollection.class, WhereBuilder.b("articleid", "=", saleinfoid).and("type", "=", "Shop"));
                                    shopcolect.setText("收藏");
                                    shopcolect.setSelected(false);
                                    ToastUtil.show(ShopWebActivity.this, "取消收藏成功");
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();
            } else {
                NewsCollection newsCollection = new NewsCollection();
                // saleinfoid and type "Shop" are the values that init's lookup, the lookup above
                // and the delete all match on.
                newsCollection.setId(saleinfoid);
                newsCollection.setType("Shop");
                // Opened from the banner or a collection, the intent has no title or image; the
                // loaded page has them.
                newsCollection.setTitle(info != null ? info.title : title);
                newsCollection.setImageUrl(info != null ? info.indexingimage : indexingimage);
                AppServices.getInstance().dbUtils.save(newsCollection);
                shopcolect.setSelected(true);
                shopcolect.setText("取消");
                ToastUtil.show(this, "收藏成功");
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ll_font)
    public void onClickFontBtn(View v) {
        // Only INVISIBLE switches to VISIBLE; any other state, GONE included, becomes INVISIBLE.
        if (seekBar.getVisibility() == View.INVISIBLE) {
            seekBar.setVisibility(View.VISIBLE);
        } else {
            seekBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ViewUtils.inject must run before init, because init and its callback use the injected
        // views. initWebView must run before initSlider so that restoring the size does not fire
        // the listener.
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        init();
        initWebView();
        initSlider();
        registerReceiver();
    }

    /**
     * 自定义WebViewClient
     */
    private SampleWebViewClient sampleWebViewClient = new SampleWebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            // The image click handlers are injected after every finished load, because a new
            // document drops the handlers set earlier.
            super.onPageFinished(view, url);
            addImageClickListner();

            // initWebView already turns image loading on, so this branch runs only if something
            // else turned it off.
            if (!web.getSettings().getLoadsImagesAutomatically()) {
                web.getSettings().setLoadsImagesAutomatically(true);
            }
            web.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logs.d("url = " + url);

            // These schemes are handed to another app through ACTION_VIEW and kept out of the
            // WebView.
            if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                startActivity(intent);
                return true;
            }

            // Every other URL is left to SampleWebViewClient to decide.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不再继续加载
            handler.cancel();
        }
    };

    /**
     * 设置网页字体大小
     */
    private void setFontSize() {
        // Each of the five stored labels sets both the text size and the slider position, e.g.
        // "小字体" gives SMALLER and position 2. Any other value leaves both unchanged, so the slider
        // keeps its layout position.
        String fontSize = PreferencesUtils.getString(this, "hzy_setting", "font_size");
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

    static class JsInterface {
        final ShopWebActivity activity;
        private Context context;

        public JsInterface(ShopWebActivity activity, Context context) {
            this.activity = activity;
            this.context = context;
        }

        /**
         * 点击图片，打开图片浏览界面
         *
         * @param img_url
         */
        @JavascriptInterface
        public void openImage(String img_url) {
            // The tapped image's src goes to PhotoActivity under the "url" extra.
            Intent intent = new Intent(activity, PhotoActivity.class);
            intent.putExtra("url", img_url);
            activity.startActivity(intent);
        }

        /**
         * 按网页高度调整WebView的大小
         *
         * @param height
         */
        @JavascriptInterface
        public void resize(final float height) {
            Logs.d("=============resize  ");
            // Views may only be changed on the UI thread, so the new size is posted there from the
            // bridge thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The width is the full screen width and the height is the page height plus
                    // 40, converted from CSS pixels to device pixels, e.g. height 500 at density 2
                    // gives (500 + 40) × 2 = 1080 pixels.
                    activity.web.setLayoutParams(new LinearLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels, (int) ((height + 40.0F) * activity.getResources().getDisplayMetrics().density)));
                }
            });
        }
    }

    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        web.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "        JsInterface.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history and leaves the screen only when there is
        // no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack()) {
            web.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any message other than "noNet" counts as the network being back and dismisses an open
        // error bar.
        String msg = intent.getStringExtra("msg");
        Logs.d(" BaseActity onReceive msg=" + msg);
        if (msg.equals("noNet")) {
            snackbar = CommonUtil.showNetworkErrorSnackbar(this, layout);
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
        }
    }

    @OnClick(R.id.share)
    public void onShare(View v) {
        // info stays null until the deal's request succeeds
        if (info == null) return;
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(info.title);
        // titleUrl标题跳转链接
        oks.setTitleUrl(info.wxurl);
        // text是分享文本
        oks.setText(info.resume);
        // imageUrl是分享图片的网络地址，没有时使用默认图标
        if (BasicUtils.judgeNotNull(img_url)) {
            // The intent's image is preferred; a fixed icon URL is used when it is absent.
            oks.setImageUrl(img_url);
        } else {
            oks.setImageUrl("http://images.shop.example/icon-120.png");
        }
        // url分享链接
        oks.setUrl(info.wxurl);
        // comment是对这条分享的评论
        oks.setComment(info.resume);
        // site是分享此内容的网站名称
        oks.setSite(info.title);
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(info.wxurl);
        // 启动分享GUI
        oks.show(this);
    }
}
