/*
 * Bridge object exposed to page JavaScript as imagelistner: openImage starts PhotoActivity with
 * the tapped image's src under the "url" extra, launching it from the activity rather than the
 * stored context.
 */
package com.pellatra.goodfriendapplication.page;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.pellatra.goodfriendapplication.news.PhotoActivity;

import java.io.Serializable;

public class JsInterface implements Serializable{

	private Context context;
	private final NewsWebActivity activity;

	public JsInterface(NewsWebActivity activity,Context context) {
		this.activity = activity;
		this.context = context;
	}

	@JavascriptInterface
	public void openImage(String img) {
		Intent intent = new Intent(activity, PhotoActivity.class);
		intent.putExtra("url", img);
		activity.startActivity(intent);
	}
}
