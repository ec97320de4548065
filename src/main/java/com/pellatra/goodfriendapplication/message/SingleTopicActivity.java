/*
 * Shows one circle post with its text, images, praisers and replies, plus a comment box with an
 * emoji panel. onCreate injects the views, runs initViews to install adapters and listeners, then
 * posts SinglePostById for the "postid" extra with SingleTopicCallback. bindPost copies
 * postResponse into the views and needs both postResponse and the adapters set by initViews. A
 * comment goes from sendComment to sendReply, which raises sending and shows a progress dialog
 * handed to TopicReplyCallback. When the box is hidden, its non-empty text is kept in
 * pendingComments, keyed by the view stored as commentBox's tag.
 */
package com.pellatra.goodfriendapplication.message;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.bbs.group.ImageGridAdapter;
import com.pellatra.goodfriendapplication.bbs.group.ReplyAdapter;
import com.pellatra.goodfriendapplication.comment.CircleCommentActivity;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.SendReplyCommentToCircle;
import com.pellatra.goodfriendapplication.protocol.SinglePostById;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.logUtils.Logs;
import com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils;
import com.marshalchen.common.ui.GridViewWithOutScrollBar;
import com.marshalchen.common.ui.ListViewWithOutScrollBar;
import com.marshalchen.common.uimodule.customshapeimageview.widget.RectangleImageView;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;

import java.util.HashMap;

/**
 * 单个圈子Activity
 *
 */
@ContentView(R.layout.activity_single_topic)
public class SingleTopicActivity extends ActionBarActivity implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

  /**
   * Read from the "postid" long extra, which is 0 when the extra is missing. sendReply falls back
   * to it when the input has no reply target tag.
   */
  private long postId;

  @ViewInject(R.id.content_text) TextView contentText;
  @ViewInject(R.id.expand_text) TextView expandText;
  @ViewInject(R.id.image_grid) GridViewWithOutScrollBar imageGrid;
  @ViewInject(R.id.topic_nickname_text) TextView nicknameText;
  @ViewInject(R.id.datetime_text) TextView datetimeText;
  @ViewInject(R.id.location_text) TextView locationText;
  @ViewInject(R.id.praise_count_text) TextView praiseCountText;
  @ViewInject(R.id.reply_count_text) TextView replyCountText;
  @ViewInject(R.id.head_image) RectangleImageView headImage;
  @ViewInject(R.id.reply_list) ListViewWithOutScrollBar replyList;
  @ViewInject(R.id.reply_hint_text) TextView replyHintText;

  @ViewInject(R.id.divider) View divider;
  @ViewInject(R.id.praise_container) View praiseContainer;
  @ViewInject(R.id.reply_container) View replyContainer;

  @ViewInject(R.id.first_praiser_text) TextView firstPraiserText;
  @ViewInject(R.id.second_praiser_text) TextView secondPraiserText;
  @ViewInject(R.id.third_praiser_text) TextView thirdPraiserText;
  @ViewInject(R.id.more_praise_text) TextView morePraiseText;

  @ViewInject(R.id.post_title_text) TextView postTitleText;
  @ViewInject(R.id.scrollview) ScrollView scrollView;

  @ViewInject(R.id.comment_box) View commentBox;
  @ViewInject(R.id.input_edit) EmojiconEditText commentInput;
  @ViewInject(R.id.emojicon_container) View emojiconContainer;

  ReplyAdapter replyAdapter;
  /**
   * bindPost and the praise, reply and comment listeners read this, so it must be non-null before
   * bindPost runs.
   */
  SinglePostById.Response postResponse;
  int keyboardHeight;

  /** 未提交失败的草稿*/
  HashMap<Object,String> pendingComments;
  /**
   * Set to true by sendReply; sendComment sends nothing while it is true.
   */
  boolean sending;


  /**
   * One image gives 1 column, 2 to 4 give 2, and anything else, including 0 or 5 and more, gives
   * 3. For example, 4 images give 2 columns and 5 give 3.
   */
  private int getImageColumnCount(int size){
    if(size == 1){
      return 1;
    }else if(size>1&&size<5){
      return 2;
    }else{
      return 3;
    }
  }

  /**
   * When commentInput has a tag, it must be a SingleTopicData; its postId and replyUserId become the
   * postid and replyuserid. With no tag, postid is the shown post's postId and replyuserid keeps
   * its default.
   */
  private void sendReply(String content,int replyType){
    SendReplyCommentToCircle sendReplyCommentToCircle = new SendReplyCommentToCircle();
    if(commentInput.getTag() != null){
      SingleTopicData item = (SingleTopicData) commentInput.getTag();
      sendReplyCommentToCircle.postid = item.postId;
      sendReplyCommentToCircle.replyuserid = item.replyUserId;
    }else{
      sendReplyCommentToCircle.postid = postId;
    }
    sendReplyCommentToCircle.type = replyType;
    sendReplyCommentToCircle.content = content;
    // sending is raised before the dialog and the request, so further taps on send are ignored.
    // The callback receives the dialog along with the content and replyType.
    sending = true;
    // 弹出加载对话框
    final ProgressDialog progressDialog = new ProgressDialog(SingleTopicActivity.this);
    progressDialog.setMessage("评论提交中,请稍等！");
    progressDialog.show();
    // Unlike the loading callbacks in this package, this one passes true as its second argument.
    ApiClient.getInstance().send(sendReplyCommentToCircle, new TopicReplyCallback(SingleTopicActivity.this,true,content,replyType,progressDialog));
  }

  private void showEmojiconFragment(boolean useSystemDefault){
    getSupportFragmentManager().beginTransaction()
            .replace(R.id.emojicon_container, EmojiconsFragment.newInstance(useSystemDefault))
            .commit();
  }

  /**
   * Same handover as hideEmojiPanel, run the other way: the keyboard is hidden first, and
   * ShowEmojiconRunnable follows 50 ms later.
   */
  private void showEmojiPanel(){
    if(emojiconContainer.getVisibility() != View.VISIBLE) {
      AppServices.getInstance()
              .inputMethodManager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
      commentInput.postDelayed(new ShowEmojiconRunnable(SingleTopicActivity.this), 50);
    }
  }

  private void hideEmojiPanel(){
    if(emojiconContainer.getVisibility() == View.VISIBLE) {
      emojiconContainer.setVisibility(View.GONE);
      AppServices.getInstance()
              .inputMethodManager.showSoftInput(commentInput, 0);
    }
  }

  @OnClick(R.id.back_btn) public void OnBack(View view){
    onBackPressed();
  }

  /**
   * Must run after ViewUtils.inject and before bindPost, because bindPost casts the adapters it
   * finds on imageGrid and replyList back to ImageGridAdapter and ReplyAdapter.
   */
  public void initViews(){
    // 回复列表
    replyAdapter = new ReplyAdapter();
    replyList.setAdapter(replyAdapter);

    // 图像列表
    ImageGridAdapter imageGridAdapter = new ImageGridAdapter();
    imageGrid.setAdapter(imageGridAdapter);

    // 展开或者收起
    expandText.setOnClickListener(new ExpandTextClickListener(this));

    View content = findViewById(R.id.root_layout);
    content.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardHeightListener(this,content));

    scrollView.setOnTouchListener(new TopicTouchListener(this));

    showEmojiconFragment(false);
  }

  public void openCircleComments(long postId){
    Intent intent = new Intent(this,CircleCommentActivity.class);
    intent.putExtra("postid",postId);
    startActivity(intent);
  }

  /**
   * Fills every view from postResponse; each section shows or hides its container, so calling it
   * again with new data resets what was shown.
   */
  public void bindPost(){

    // 标题
    postTitleText.setText(postResponse.circletitle);
    postTitleText.setVisibility(View.VISIBLE);
    postTitleText.setOnClickListener(new NoOpClickListener(this));

    // 内容
    if(BasicUtils.judgeNotNull(postResponse.content)) {
      contentText.setVisibility(View.VISIBLE);
      contentText.setText(postResponse.content);
      // The expand link appears when the text is longer than maxEms × maxLines characters. For
      // example, with 10 ems and 3 lines, a 31-character post shows it and a 30-character post
      // hides it.
      if(postResponse.content.length()>(contentText.getMaxEms()*contentText.getMaxLines())){
        expandText.setVisibility(View.VISIBLE);
      }else{
        expandText.setVisibility(View.GONE);
      }
    }else{
      contentText.setVisibility(View.GONE);
    }

    // 基本信息
    nicknameText.setText(postResponse.nickname);
    datetimeText.setText(postResponse.postdatetime);
    praiseCountText.setText(postResponse.praisecount+"");
    // 是否"赞"过
    if (postResponse.userpraise == 1){
      praiseCountText.setSelected(true);
    }else{
      praiseCountText.setSelected(false);
    }
    praiseCountText.setOnClickListener(new PraiseClickListener(this));

    //------------------------------点赞列表-----------------------------
    if(BasicUtils.judgeNotNull(postResponse.praiselist)){
      praiseContainer.setVisibility(View.VISIBLE);
      if(postResponse.praiselist.size()==1){
        firstPraiserText.setVisibility(View.VISIBLE);
        firstPraiserText.setText(postResponse.praiselist.get(0).nickname);
        secondPraiserText.setVisibility(View.GONE);
        thirdPraiserText.setVisibility(View.GONE);
        morePraiseText.setVisibility(View.GONE);
      }else if(postResponse.praiselist.size()==2){
        firstPraiserText.setVisibility(View.VISIBLE);
        secondPraiserText.setVisibility(View.VISIBLE);
        firstPraiserText.setText(postResponse.praiselist.get(0).nickname+",");
        secondPraiserText.setText(postResponse.praiselist.get(1).nickname);
        thirdPraiserText.setVisibility(View.GONE);
        morePraiseText.setVisibility(View.GONE);
      }else if(postResponse.praiselist.size()==3){
        firstPraiserText.setVisibility(View.VISIBLE);
        secondPraiserText.setVisibility(View.VISIBLE);
        thirdPraiserText.setVisibility(View.VISIBLE);

        firstPraiserText.setText(postResponse.praiselist.get(0).nickname+",");
        secondPraiserText.setText(postResponse.praiselist.get(1).nickname+",");
        thirdPraiserText.setText(postResponse.praiselist.get(2).nickname);
        morePraiseText.setVisibility(View.GONE);
      }else{
        firstPraiserText.setVisibility(View.VISIBLE);
        secondPraiserText.setVisibility(View.VISIBLE);
        thirdPraiserText.setVisibility(View.VISIBLE);
        morePraiseText.setVisibility(View.VISIBLE);

        firstPraiserText.setText(postResponse.praiselist.get(0).nickname+",");
        secondPraiserText.setText(postResponse.praiselist.get(1).nickname+",");
        thirdPraiserText.setText(postResponse.praiselist.get(2).nickname);
        morePraiseText.setText("等"+postResponse.praisecount+"人");
      }
    }else{
      praiseContainer.setVisibility(View.GONE);
    }
    //-----------------------------点赞列表-----------------------------

    //--------------------------"我要评论"的文字------------------------
    // 评论数
    replyCountText.setText(postResponse.replycount+"");
    replyCountText.setOnClickListener(new OpenCircleCommentListener(this));

    //头像
    if(BasicUtils.judgeNotNull(postResponse.headshot)){
      AppServices.getInstance().bitmapUtils.display(headImage,postResponse.headshot+"-small200");
    }else{
      headImage.setImageResource(R.mipmap.default_head);
    }

    // 照片
    if(postResponse.images != null &&  !postResponse.images.isEmpty()){
      // 设置相片的列数
      imageGrid.setVisibility(View.VISIBLE);
      // The image count is mapped to columns by getImageColumnCount, so 3 images give 2 columns.
      int columnCount = getImageColumnCount(postResponse.images.size());
      imageGrid.setNumColumns(columnCount);
      //当有两列图片时,
      if(getImageColumnCount(postResponse.images.size()) ==2){
        ((LinearLayout.LayoutParams)imageGrid.getLayoutParams()).rightMargin = BasicUiUtils.dip2px(GFApplication.getContext(),80.0F);
      }else{
        ((LinearLayout.LayoutParams)imageGrid.getLayoutParams()).rightMargin = BasicUiUtils.dip2px(GFApplication.getContext(),20.0F);
      }
      ((ImageGridAdapter) imageGrid.getAdapter()).setPaths(postResponse.images);
      imageGrid.setOnItemClickListener(new SingleTopicPhotoClickListener(this));
    }else{
      imageGrid.setVisibility(View.GONE);
    }

    // 回复列表
    if(postResponse.replylist != null){
      replyContainer.setVisibility(View.VISIBLE);
      ReplyAdapter adapter = (ReplyAdapter)replyList.getAdapter();
      // The adapter receives the total replycount in addition to the replies in replylist.
      adapter.setMoreCount(postResponse.replycount);
      adapter.setReplies(postResponse.replylist);//评论列表
      replyList.setOnItemClickListener(new TopicReplyItemClickListener(this,adapter));
    }else{
      replyContainer.setVisibility(View.GONE);
    }

      // 决定点赞列表和回复列表中间的divider
      if (!BasicUtils.judgeNotNull(postResponse.replylist) && !BasicUtils.judgeNotNull(postResponse.praiselist)) {
          divider.setVisibility(View.GONE);
      } else {
          divider.setVisibility(View.VISIBLE);
      }
      //--------------------------"我要评论"的文字------------------------

      replyHintText.setOnClickListener(new ReplyButtonClickListener(this));
      locationText.setText(postResponse.location);

  }

  // 隐藏评论框
  public void hideCommentInput(){
    if(commentBox.getVisibility() == View.VISIBLE){
      commentBox.setVisibility(View.GONE);
      // 暂存评论
       View replyItem = (View) commentBox.getTag();
      if(replyItem != null && BasicUtils.judgeNotNull(commentInput.getText().toString())){
        pendingComments.put(replyItem, commentInput.getText().toString());
      }

      AppServices.getInstance().inputMethodManager.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
      emojiconContainer.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.input_edit) public void onClickEditText(View view){
    hideEmojiPanel();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ViewUtils.inject(this);

    initViews();

    pendingComments = new HashMap<>();
    // A missing extra yields 0, and the request is still sent with that id.
    postId = this.getIntent().getLongExtra("postid", 0);
      // 处理日志
      Logs.d(" postid ="+postId);
    SinglePostById singlePostById = new SinglePostById();
    singlePostById.postid = postId;

    ApiClient.getInstance().post(singlePostById, new SingleTopicCallback(this, false));
  }

  @OnClick(R.id.emojicon_emoji) public void onEmojicon(View view){
    if(emojiconContainer.getVisibility()==View.VISIBLE){
      hideEmojiPanel();
    }else{
      showEmojiPanel();
    }
  }

  @Override
  public void onEmojiconBackspaceClicked(View v) {
    EmojiconsFragment.backspace(commentInput);
  }

  @Override
  public void onEmojiconClicked(Emojicon emojicon) {
    EmojiconsFragment.input(commentInput,emojicon);
  }

  @OnClick(R.id.send_comment_btn) public void sendComment(View view){
    // A reply is sent only when no send is in progress and the input is non-empty. The user also
    // counts as logged in only with a non-zero userid and a non-empty logintoken; otherwise the
    // login dialog opens instead of sending. Accepted text goes out with reply type 0.
    if(!sending && BasicUtils.judgeNotNull(commentInput.getText().toString())){
      if(!sending) {
        // 已登录时才发送
        if(ClientField.getInstense().userid != 0 && BasicUtils.judgeNotNull(ClientField.getInstense().logintoken)) {
          sendReply(commentInput.getText().toString(), 0);
        }else{
          // 显示登录对话框
          CommonUtil.showLoginDialog(this);
        }
      }
    }
  }
}
