/*
 * Handles a tap on the author of a post in the group post list and picks one of three screens. A
 * visitor who is not logged in gets the login dialog. A logged-in user tapping someone else's post
 * opens that user's profile, with the author id passed as the "userid" extra. Tapping one's own
 * post opens the account screen. All navigation starts from the adapter's context.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.content.Intent;
import android.view.View;

import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.pellatra.goodfriendapplication.account.AccountActivity;
import com.pellatra.goodfriendapplication.account.CheckUserInfoActivity;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.login2.CommonUtil;

class PostUserClickListener implements View.OnClickListener {
    final PostAdapter host;

	final CirclePostList.PostItem postItem;
	
	PostUserClickListener(PostAdapter host, CirclePostList.PostItem postItem) {
	    this.host = host;
		this.postItem = postItem;
	}

	@Override
	public void onClick(View v) {
		// Login is checked first, so the id comparison below is only reached when a current user
		// id exists.
		if (!ClientField.getInstense().isLogin()) {
		    CommonUtil.showLoginDialog(host.context);
		} else if (postItem.userid != ClientField.getInstense().userid) {
			Intent intent = new Intent(host.context,
					CheckUserInfoActivity.class);
			intent.putExtra("userid", postItem.userid);
			host.context.startActivity(intent);
		} else {
			BasicUtils.sendIntent(host.context,
					AccountActivity.class);
		}
	}
}
