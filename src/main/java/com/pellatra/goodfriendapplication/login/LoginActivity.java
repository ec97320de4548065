/*
 * Only sets activity_login as its content. onCreate adds no fragment, so the login form must come
 * from that layout.
 */
package com.pellatra.goodfriendapplication.login;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.pellatra.goodfriendapplication.R;

/**
 * Hosts the login form, LoginActivityFragment, which answers RESULT_OK once logged in.
 */
public class LoginActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
	}
}
