/*
 * Shows one message, either an article comment or a circle post, and lets the user reply with text
 * and emoji or open related pages. onCreate keeps the "msgid" extra, and loadMessageDetail posts
 * the MsgById request, places the emoji fragment and watches the root layout. The click handlers
 * branch on msgType and read articleMsg for the article type and circleMsg for the circle type.
 * The emoji panel and the soft keyboard take turns: opening the panel hides the keyboard, and
 * closing it shows the keyboard again.
 */
package com.pellatra.goodfriendapplication.message;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.comment.CircleCommentActivity;
import com.pellatra.goodfriendapplication.comment.CommentActivity;
import com.pellatra.goodfriendapplication.comment.CommentDetailsActivity;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.page.NewsWebActivity;
import com.pellatra.goodfriendapplication.protocol.MsgById;
import com.pellatra.goodfriendapplication.protocol.MsgList;
import com.pellatra.goodfriendapplication.protocol.SendReplyComment;
import com.pellatra.goodfriendapplication.protocol.SendReplyCommentToCircle;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.uimodule.customshapeimageview.widget.RectangleImageView;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;

/**
 * 消息详情页面
 */
@ContentView(R.layout.activity_message_details)
public class MessageDetailsActivity extends ActionBarActivity implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

  @ViewInject(R.id.nickname_text) TextView nicknameText;
  @ViewInject(R.id.datetime_text) TextView datetimeText;
  @ViewInject(R.id.content_text) TextView contentText;
  @ViewInject(R.id.action_text) TextView actionText;
  @ViewInject(R.id.head_image) RectangleImageView headImage;

  @ViewInject(R.id.input_edit) EmojiconEditText inputEdit;
  @ViewInject(R.id.emojicon_container) View emojiconContainer;
  @ViewInject(R.id.media_icon) ImageView mediaIcon;

  /**
   * Set once in onCreate from the "msgid" extra; loadMessageDetail reads it from here.
   */
  private String msgId;
  // 用于展示资讯
  MsgById.ArticleMsg articleMsg;
  MsgById.CircleMsg circleMsg;

  int keyboardHeight;

  /**
   * For any value other than the article or circle type, look_comment opens CommentActivity
   * without extras, look_original opens NewsWebActivity without extras, and sending does nothing.
   */
  int msgType;

  MediaPlayer player = new MediaPlayer();

  /**
   * Puts a new EmojiconsFragment into emojicon_container; the flag is passed through as
   * useSystemDefault.
   */
  private void showEmojiconFragment(boolean useSystemDefault){
    getSupportFragmentManager().beginTransaction()
            .replace(R.id.emojicon_container, EmojiconsFragment.newInstance(useSystemDefault))
            .commit();
  }

  /**
   * Acts only when the panel is hidden. It asks the keyboard to hide, then runs
   * MessageDetailsLayoutRunnable 50 ms later instead of right away.
   */
  private void showEmojiPanel(){
    if(emojiconContainer.getVisibility() != View.VISIBLE) {
      AppServices.getInstance()
              .inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
      inputEdit.postDelayed(new MessageDetailsLayoutRunnable(MessageDetailsActivity.this), 50);
    }
  }

  /**
   * Acts only when the panel is showing; it hides the panel and then brings the keyboard back for
   * inputEdit.
   */
  private void hideEmojiPanel(){
    if(emojiconContainer.getVisibility() == View.VISIBLE) {
      emojiconContainer.setVisibility(View.GONE);
      AppServices.getInstance()
              .inputMethodManager.showSoftInput(inputEdit, 0);
    }
  }

  @OnClick(R.id.back_btn) public void OnBack(View view){
    onBackPressed();
  }

  /**
   * Besides the network request, this places the emoji fragment and adds a global layout listener
   * on root_layout. A second call would add another listener, so it runs once from onCreate.
   */
  public void loadMessageDetail(){
    MsgById msgById = new MsgById();
    msgById.msgid  = msgId;
    ApiClient.getInstance().post(msgById,new MessageDetailsCallback(this,false));

    showEmojiconFragment(false);
    View content = findViewById(R.id.root_layout);
    content.getViewTreeObserver().addOnGlobalLayoutListener(new MessageDetailsLayoutListener(this,content));
  }

  /**
   * Tapping the input area always closes the emoji panel so that the keyboard can take its place.
   */
  @OnClick(R.id.input_layout) public void onClickEditText(View view){
    hideEmojiPanel();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewUtils.inject(this);
    msgId = getIntent().getStringExtra("msgid");
    loadMessageDetail();
  }

  /**
   * The same button toggles the panel, using its current visibility to choose the direction.
   */
  @OnClick(R.id.emojicon_emoji) public void onEmojicon(View view){
    if(emojiconContainer.getVisibility()==View.VISIBLE){
      hideEmojiPanel();
    }else{
      showEmojiPanel();
    }
  }

  @Override
  public void onEmojiconBackspaceClicked(View v) {
    EmojiconsFragment.backspace(inputEdit);
  }

  @Override
  public void onEmojiconClicked(Emojicon emojicon) {
    EmojiconsFragment.input(inputEdit,emojicon);
  }

  /**
   * CommentActivity is the default target and is replaced for the two known types. The article
   * branch needs articleMsg, and the circle branch needs circleMsg, to be set once msgType holds
   * that type.
   */
  @OnClick(R.id.look_comment) public void onLookComment(View view){
    Intent intent = new Intent(this,CommentActivity.class);
    if(msgType == MsgList.MSG_TYPE_ARTICLE){
      intent = new Intent(this,CommentDetailsActivity.class);
      intent.putExtra("commentid",articleMsg.commentid);
      intent.putExtra("replayuserid",articleMsg.post_userid);
    }else if(msgType == MsgList.MSG_TYPE_CIRCLE){
      intent = new Intent(this,CircleCommentActivity.class);
      intent.putExtra("postid",circleMsg.postid);
    }

    startActivity(intent);
  }

  /**
   * Article messages open NewsWebActivity with the article id and title. Circle messages switch to
   * SingleTopicActivity with only the post id.
   */
  @OnClick(R.id.look_original) public void onLookOriginal(View view){
    Intent intent = new Intent(this,NewsWebActivity.class);
    if(msgType == MsgList.MSG_TYPE_ARTICLE){
      intent.putExtra("articleid",articleMsg.articleid);
      intent.putExtra("title",articleMsg.title);
    }else if(msgType == MsgList.MSG_TYPE_CIRCLE){
      intent = new Intent(this,SingleTopicActivity.class);
      intent.putExtra("postid",circleMsg.postid);
    }

    startActivity(intent);
  }

  /**发送评论*/
  @OnClick(R.id.send_comment_btn) public void sendComment(View view){
    // Article replies go to the comment's commentid and address post_userid. Circle replies go to
    // circleMsg.postid and address circleMsg.userid. Empty input sends nothing in either case.
    if(msgType == MsgList.MSG_TYPE_ARTICLE) {
      String content = inputEdit.getText().toString();
      // 输入不为空时发送
      if(BasicUtils.judgeNotNull(content)) {
        SendReplyComment sendReplyComment = new SendReplyComment();
        sendReplyComment.commentid = articleMsg.commentid;
        sendReplyComment.content = content;
        sendReplyComment.replyuserid = articleMsg.post_userid;
        ApiClient.getInstance().send(sendReplyComment, new MessageDetailsCommentCallback(this, false));
      }
    }else if(msgType == MsgList.MSG_TYPE_CIRCLE){
      if(BasicUtils.judgeNotNull(inputEdit.getText().toString())) {
        SendReplyCommentToCircle sendReplyComment = new SendReplyCommentToCircle();
        sendReplyComment.postid = circleMsg.postid;
        sendReplyComment.replyuserid = circleMsg.userid;
        sendReplyComment.content = inputEdit.getText().toString();
        ApiClient.getInstance().send(sendReplyComment, new MessageDetailsReplyCallback(this, false));
      }
    }
  }
}
