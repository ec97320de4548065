/*
 * Startup screen. On each start it clears stale caches once, starts a location fix, begins catalog
 * loading and the upload token, push and share setup, then posts a device init request. After
 * about a second it hands off to StartupRunnable, which picks the guide or the home screen from a
 * stored run count. Location fixes arrive in onReceiveLocation and are written to preferences, and
 * sendInitRequest reads them from there. Because the request is sent right after location starts,
 * it carries whatever coordinates the preferences hold at that moment.
 */
package com.pellatra.goodfriendapplication;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.igexin.sdk.PushManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ContentView;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.app.ArticleCategories;
import com.pellatra.goodfriendapplication.cache.GroupCache;
import com.pellatra.goodfriendapplication.cache.MyCommentCache;
import com.pellatra.goodfriendapplication.cache.NewsCache;
import com.pellatra.goodfriendapplication.login2.DeviceInfo;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.ArticleCatalogList;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.InitNetWork;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;

// implements BDLocationListener
@ContentView(R.layout.activity_puell_main_activity)
public class LauncherActivity extends Activity implements BDLocationListener {

	private LocationClient locationClient;
	/**
	 * Set and incremented by StartupRunnable. getRunCount reads the persisted value.
	 */
	int runCount;

	/**
	 * Builds a battery-saving location client with this activity as listener, so each fix arrives
	 * in onReceiveLocation. A new client is created on every onStart, after the earlier one is
	 * stopped.
	 */
	private void startLocation() {
		if (locationClient != null)
			locationClient.stop();
		locationClient = new LocationClient(this);
		// 声明LocationClientOption对象
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);// 设置定位模式
		// gcj02 is the coordinate system requested for the latitude and longitude returned in each
		// fix.
		option.setCoorType("gcj02");
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		locationClient.registerLocationListener(this);
		locationClient.setLocOption(option);
		locationClient.start();
		locationClient.requestLocation();
	}

	/**
	 * The wipe runs only while the "clean" flag in the "update" preferences is true, which is also
	 * its default, and the flag is then set false, so the wipe happens once. A DbException skips
	 * the remaining table deletes, but the flag is still cleared. Clearing "hzy_cache" also
	 * removes the cached catalog that loadArticleCatalog reads.
	 */
	public void clearOldCaches() {
		if (PreferencesUtils.getBoolean(this, "update", "clean", true)) {
			PreferencesUtils.clear(this, "hzy_cache");
			try {
				AppServices.getInstance().dbUtils.deleteAll(GroupCache.class);
				AppServices.getInstance().dbUtils.deleteAll(MyCommentCache.class);
				AppServices.getInstance().dbUtils.deleteAll(NewsCache.class);
			} catch (DbException e) {
				e.printStackTrace();
			}
			PreferencesUtils.putBoolean(this, "update", "clean", false);
		}
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Network fixes store coordinates, city and district. Offline fixes store coordinates with
		// fixed placeholder text for city and district. Any other result writes only "addr" and
		// leaves earlier coordinates in place. The "" + concatenation stores a null city as the
		// text "null".
		int code = location.getLocType();
		if (code == BDLocation.TypeNetWorkLocation) {
			PreferencesUtils.putString(this, "latitude", "" + location.getLatitude());
			PreferencesUtils.putString(this, "longitude", "" + location.getLongitude());
			PreferencesUtils.putString(this, "city", "" + location.getCity());
			PreferencesUtils.putString(this, "district", "" + location.getDistrict());
		} else if (code == BDLocation.TypeOffLineLocation) {
			PreferencesUtils.putString(this, "latitude", "" + location.getLatitude());
			PreferencesUtils.putString(this, "longitude", "" + location.getLongitude());
			PreferencesUtils.putString(this, "city", "无法");
			PreferencesUtils.putString(this, "district", "定位");
		} else {
			PreferencesUtils.putString(this, "addr", "无法定位");
		}
	}

	/**
	 * StartupRunnable treats a value above zero as a returning launch.
	 */
	public int getRunCount() {
		return PreferencesUtils.getInt(this, "runCount");
	}

	public void initServices() {
		// 加载文章分类
		loadArticleCatalog();

		ArticleCategories.getInstance().uploadToken = PreferencesUtils.getString(this, "uploadToken");
		// A stored token is reused, and the server is asked for one only when judgeNotNull rejects
		// the stored value.
		if (!BasicUtils.judgeNotNull(ArticleCategories.getInstance().uploadToken)) {
			ApiClient.getInstance().requestUploadToken();
		}

		// PushService
		PushManager.getInstance().initialize(this.getApplicationContext());
		// The alias is the user id as text, read from ClientField before sendInitRequest calls
		// read().
		PushManager.getInstance().bindAlias(this.getApplicationContext(),
				ClientField.getInstense().userid + "");

		ShareSDK.initSDK(GFApplication.getContext());

	}

	public void sendInitRequest() {

		// Loads the stored client fields first, so the clientid copied below is current.
		ClientField.getInstense().read();

		InitNetWork network = new InitNetWork();
		network.clientid = ClientField.getInstense().clientid;
		network.channelid = ArticleCategories.getInstance().channelId;
		network.imei = DeviceInfo.getTelephonyInfo(getApplicationContext())
				.getDeviceId();
		network.imsi = DeviceInfo.getTelephonyInfo(getApplicationContext())
				.getSubscriberId();
		network.model_type = DeviceInfo.getModelType();
		network.os = DeviceInfo.getOsVersion();

		// The coordinates come from preferences written by onReceiveLocation, not from the fix
		// that startLocation just requested.
		network.latitude = PreferencesUtils.getString(this, "latitude");
		network.longitude = PreferencesUtils.getString(this, "longitude");

		ApiClient.getInstance().post(network, new InitNetWorkCallback(this, false));
	}

	public void loadArticleCatalog() {
		// A cached reply is applied at once, so catalogs are set before the network answers. A
		// cache that cannot be parsed falls back to the default list, and no cache leaves catalogs
		// unchanged.
		String json = BasicUtils.getSharedPreferences(this, "hzy_cache", "list");
		if (BasicUtils.judgeNotNull(json)) {
			ApiResponse response = new ApiResponse(json);
			ArticleCatalogList.Response data = response
					.parseData(ArticleCatalogList.Response.class);
			if (BasicUtils.judgeNotNull(data))
				ArticleCategories.getInstance().catalogs = data.list;
			else
				ArticleCategories.getInstance().catalogs = ArticleCatalogList
						.getDefault();
		}

		// The network request is always sent. On success its callback replaces both catalogs and
		// the cache.
		ApiClient.getInstance().getArticleCatalogs(
				new ArticleCatalogCallback(this, false));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.inject(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping the client ends fixes being delivered to this destroyed activity.
		if (locationClient != null)
			locationClient.stop();

	}

	@Override
	protected void onStart() {
		super.onStart();

		// 清理老的缓存
		clearOldCaches();

		// 定位
		startLocation();

		// 初始化所要初始化的对象
		initServices();

		// 发送初始化请求
		sendInitRequest();

		// StartupRunnable runs after about 1000 ms whether or not the requests above have replied.
		new Handler().postDelayed(new StartupRunnable(this), 1000);// wait for
																	// 1000ms

	}
}
