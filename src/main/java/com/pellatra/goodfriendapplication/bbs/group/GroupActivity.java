/*
 * Builds a circle's post list and a shared reply box. onCreate reads the circle extra, fills and
 * adds the header, installs the pull header, load footer and listener objects, puts the emoji
 * fragment in its container and starts the first refresh; page requests go through ApiClient with
 * callbacks that receive this activity. The reply box keeps its state on views: inputEdit's tag
 * holds the ReplyTarget that postComment sends to, replyBox's tag holds the view that opened it,
 * and drafts keeps unsent text per opener. The sending flag allows one reply request at a time.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.chat.AudioRecorder;
import com.pellatra.goodfriendapplication.chat.RecordButton;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.CircleCatalogList;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.SendReplyCommentToCircle;
import com.pellatra.goodfriendapplication.user.UserInfo;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.fileUtils.PreferencesUtils;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;

import java.util.HashMap;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;

/**
 * Posts of one circle (extra "circle"): pull to refresh, load more, inline replies by text, emoji
 * or voice, and a button to post into the circle.
 */
@ContentView(R.layout.activity_group)
public class GroupActivity extends ActionBarActivity implements EmojiconGridFragment.OnEmojiconClickedListener,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    /**
     * Request code for PostingActivity; onActivityResult refreshes only for this code with
     * RESULT_OK.
     */
    static final int REQUEST_POST = 1;

    @ViewInject(R.id.listView)
    ZrcListView listView;
    @ViewInject(R.id.titleView)
    TextView titleView;
    @ViewInject(R.id.reply_container)
    View replyBox;
    @ViewInject(R.id.inputEdit)
    EmojiconEditText inputEdit;
    @ViewInject(R.id.emojiconContainer)
    View emojiconContainer;
    @ViewInject(R.id.record_button)
    RecordButton recordButton;
    @ViewInject(R.id.emojicon_button)
    ImageView emojiconButton;
    @ViewInject(R.id.send_button)
    Button sendButton;
    @ViewInject(R.id.guide_image)
    ImageView guideImage;

    /**
     * Never assigned in this class; loadMore treats null as no posts shown.
     */
    PostAdapter adapter;
    /** Unsent reply text, keyed by the view that opened the reply box. */
    HashMap<Object, String> drafts = new HashMap<Object, String>();
    /** The "no more" footer, added when the last page has come. */
    View footerView;
    /**
     * Stays 0 when the circle extra is missing, and page requests then go out with circleid 0.
     */
    int circleId;
    /** Keyboard height, set by GroupKeyboardHeightListener. */
    int keyboardHeight;
    /**
     * Set in postComment before the request and checked on entry, so further sends are dropped;
     * nothing in this class sets it back to false.
     */
    boolean sending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        CircleCatalogList.Circle circle = (CircleCatalogList.Circle) getIntent().getSerializableExtra("circle");
        View header = LayoutInflater.from(this).inflate(R.layout.group_header, null);
        // Without a circle the header is still inflated and added below, but its views stay empty
        // and the title is not set.
        if (circle != null) {
            circleId = circle.circleid;
            titleView.setText(circle.title);
            GroupHeaderHolder holder = new GroupHeaderHolder(this);
            ViewUtils.inject(holder, header);
            holder.titleText.setText(circle.title);
            holder.subtitleText.setText(circle.introduction);
            if (BasicUtils.judgeNotNull(circle.indexingimage)) {
                AppServices.getInstance().bitmapUtils.display(holder.avatar, circle.indexingimage);
            }
        }
        // Inflated once here, so every later add or removal works on the same instance.
        footerView = LayoutInflater.from(this).inflate(R.layout.foot_bbs, null);

        SimpleHeader head = new SimpleHeader(this);
        head.setTextColor(0xff0066AA);
        head.setCircleColor(0xff33BBEE);
        listView.setHeadable(head);
        SimpleFooter foot = new SimpleFooter(this);
        foot.setCircleColor(0xff33BBEE);
        listView.setFootable(foot);
        listView.addHeaderView(header);
        listView.setOnRefreshStartListener(new TopRefreshListener(this));
        listView.setOnLoadMoreStartListener(new BottomLoadListener(this));
        listView.setOnScrollListener(new ScrollStateListener(this));

        // The emoji grid lives in emojiconContainer, which stays hidden until the emoji button
        // shows it; this activity receives its clicks through the two interfaces it implements.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.emojiconContainer, EmojiconsFragment.newInstance(false)).commit();
        View rootView = findViewById(R.id.root_view);
        // Updates keyboardHeight on every layout pass of the root view.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GroupKeyboardHeightListener(this, rootView));

        // first runs show the guide over the post button until it is tapped
        if (PreferencesUtils.getInt(this, "runCount") < 2) {
            guideImage.setVisibility(View.VISIBLE);
            guideImage.setOnClickListener(new HideOnClickListener(this, guideImage));
        }
        // Starts a pull refresh at once, so the list loads without the user pulling.
        listView.refresh();
    }

    /** First page of the circle's posts (offset 0, size 10). */
    void loadFirstPage() {
        CirclePostList request = new CirclePostList();
        request.circleid = circleId;
        request.offset = 0;
        // Ten posts per page; loadMore continues from the count shown, so after this page its
        // offset is 10.
        request.size = 10;
        ApiClient.getInstance().getCirclePosts(request, new PostListCallback(this, false));
    }

    /** The next page, after the posts already shown. */
    void loadMore() {
        CirclePostList request = new CirclePostList();
        request.circleid = circleId;
        // Example: 20 posts shown give offset 20; a null adapter gives 0, the same as the first
        // page.
        request.offset = adapter == null ? 0 : adapter.getCount();
        request.size = 10;
        ApiClient.getInstance().getCirclePosts(request, new PostMoreCallback(this, false));
    }

    /**
     * Sends a reply (type 0 text, 2 voice url) to the target on inputEdit's tag. One at a time.
     */
    void postComment(String content, int type) {
        // Drops the call while a reply is in flight or when inputEdit's tag holds no ReplyTarget;
        // a null tag also returns here.
        if (sending || !(inputEdit.getTag() instanceof ReplyTarget)) {
            return;
        }
        // Login is checked only after the target check, so a signed-out user with no target sees
        // no dialog.
        if (!ClientField.getInstense().isLogin()) {
            CommonUtil.showLoginDialog(this);
            return;
        }
        ReplyTarget target = (ReplyTarget) inputEdit.getTag();
        SendReplyCommentToCircle request = new SendReplyCommentToCircle();
        request.postid = target.postId;
        request.replyuserid = target.replyUserId;
        request.content = content;
        request.type = type;
        // The flag is set before the request; the dialog goes to ReplyCallback with the content
        // and type, and nothing here dismisses it.
        sending = true;
        ProgressDialog dialog = CommonUtil.showProgressDialog("评论发送中...", this);
        ApiClient.getInstance().sendReplyToCircle(request, new ReplyCallback(this, false, content, type, dialog));
    }

    /** Closes the reply box, keeping its unsent text as the draft of the view that opened it. */
    void saveDraftAndHide() {
        // Returns when the box is already hidden, so repeated calls do nothing.
        if (replyBox.getVisibility() != View.VISIBLE) {
            return;
        }
        replyBox.setVisibility(View.GONE);
        AppServices.getInstance().inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        Object opener = replyBox.getTag();
        // Only non-empty text is stored; an empty box leaves any earlier draft for that opener in
        // place rather than removing it.
        if (opener != null && BasicUtils.judgeNotNull(inputEdit.getText().toString())) {
            drafts.put(opener, inputEdit.getText().toString());
        }
        // Cleared after the draft is taken, so the next opening starts blank.
        inputEdit.setHint("");
        inputEdit.setText("");
        emojiconContainer.setVisibility(View.GONE);
        // Returns the bar to text mode without raising the keyboard, since the box is now hidden.
        showTextInput(false);
    }

    /**
     * Puts the bar back in text mode, the counterpart of the voice branch of onInitRecorder;
     * keyboard true also focuses the field and raises the keyboard.
     */
    private void showTextInput(boolean keyboard) {
        sendButton.setText("提交");
        recordButton.setVisibility(View.GONE);
        inputEdit.setVisibility(View.VISIBLE);
        emojiconButton.setVisibility(View.VISIBLE);
        if (keyboard) {
            inputEdit.requestFocus();
            AppServices.getInstance().inputMethodManager.showSoftInput(inputEdit, 0);
        }
    }

    /**
     * Hides the emoji panel if it is shown and always asks for the keyboard, even when the panel
     * was already hidden.
     */
    private void hideEmojicon() {
        if (emojiconContainer.getVisibility() == View.VISIBLE) {
            emojiconContainer.setVisibility(View.GONE);
        }
        AppServices.getInstance().inputMethodManager.showSoftInput(inputEdit, 0);
    }

    @OnClick(R.id.back)
    public void onBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.top_right_btn)
    public void onPost(View view) {
        if (!ClientField.getInstense().isLogin()) {
            CommonUtil.showLoginDialog(this);
            return;
        }
        Intent intent = new Intent(this, PostingActivity.class);
        intent.putExtra("circleid", circleId);
        startActivityForResult(intent, REQUEST_POST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a new post comes first in the feed
        if (requestCode == REQUEST_POST && resultCode == Activity.RESULT_OK) {
            // Scrolls to the top before refreshing, so the new post is in view once the list
            // reloads.
            listView.setSelection(0);
            listView.refresh();
        }
    }

    @OnClick(R.id.input_layout)
    public void onClickEditText(View view) {
        hideEmojicon();
    }

    @OnClick(R.id.emojicon_button)
    public void onEmojicon(View view) {
        if (emojiconContainer.getVisibility() == View.VISIBLE) {
            hideEmojicon();
        } else {
            AppServices.getInstance().inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
            // The 50 ms delay lets the keyboard start closing before ShowEmojiconRunnable runs.
            inputEdit.postDelayed(new ShowEmojiconRunnable(this), 50);
        }
    }

    /** Switches between text and voice input; recording needs a signed-in user. */
    @OnClick(R.id.control_button)
    public void onInitRecorder(View view) {
        if (!ClientField.getInstense().isLogin()) {
            CommonUtil.showLoginDialog(this);
        } else if (recordButton.getVisibility() == View.VISIBLE) {
            showTextInput(true);
        } else {
            emojiconContainer.setVisibility(View.GONE);
            AppServices.getInstance().inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
            recordButton.setVisibility(View.VISIBLE);
            inputEdit.setVisibility(View.GONE);
            emojiconButton.setVisibility(View.GONE);
            sendButton.setText("返回");
            // Each switch to voice builds a new AudioRecorder named by the user id and a new
            // UploadListener; the login check above comes first, so UserInfo is read only for a
            // signed-in user.
            recordButton.setAudioRecord(new AudioRecorder(UserInfo.readFordb().getUserid() + ""));
            recordButton.setRecordListener(new UploadListener(this));
        }
    }

    /** In voice mode only returns to text input; otherwise sends the text as type 0. */
    @OnClick(R.id.send_button)
    public void onSend(View view) {
        // In voice mode the button reads "返回" (set in onInitRecorder), so a tap only returns to
        // text mode.
        if (recordButton.getVisibility() == View.VISIBLE) {
            showTextInput(true);
        } else if (BasicUtils.judgeNotNull(inputEdit.getText().toString())) {
            postComment(inputEdit.getText().toString(), 0);
        }
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(inputEdit, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(inputEdit);
    }
}
