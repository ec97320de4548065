/*
 * Click listener that opens the circle comment page for the post in SingleTopicActivity, reading
 * postResponse.postid at click time.
 */
package com.pellatra.goodfriendapplication.message;

import android.view.View;

/**
 * 打开圈子评论页面
 */
class  OpenCircleCommentListener implements View.OnClickListener {

  final SingleTopicActivity activity;

  OpenCircleCommentListener(SingleTopicActivity activity){
    this.activity = activity;
  }
  @Override
  public void onClick(View view) {
    activity.openCircleComments(activity.postResponse.postid);
  }
}
