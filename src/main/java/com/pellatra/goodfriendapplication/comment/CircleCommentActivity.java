/*
 * Shows the replies to one circle post in a pull-to-refresh list and lets the user post a text or
 * voice reply. onCreate injects the views, reads the post id from the intent, wires the list
 * through initList and starts a refresh. The refresh listener calls loadComments, and a separate
 * load-more listener is registered for the end of the list. The input bar switches between a text
 * mode (edit box, emoji button, send button) and a voice mode (record button), and the send
 * button's job depends on which mode is showing. postReply addresses the row held in
 * selectedPosition when one is set.
 */
package com.pellatra.goodfriendapplication.comment;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.chat.AudioRecorder;
import com.pellatra.goodfriendapplication.chat.RecordButton;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.CircleReplyComments;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.SendReplyCommentToCircle;
import com.pellatra.goodfriendapplication.user.UserInfo;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;

@ContentView(R.layout.activity_circle_comment)
public class CircleCommentActivity extends ActionBarActivity implements EmojiconGridFragment.OnEmojiconClickedListener,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    @ViewInject(R.id.titleView)
    TextView titleView;
    @ViewInject(R.id.listView)
    ZrcListView replyList;
    @ViewInject(R.id.inputEdit)
    EmojiconEditText inputEdit;
    @ViewInject(R.id.emojiconContainer)
    View emojiconContainer;
    @ViewInject(R.id.send_button)
    Button sendButton;
    @ViewInject(R.id.emojicon_button)
    ImageView emojiconButton;
    @ViewInject(R.id.record_button)
    RecordButton recordButton;

    /**
     * Read from the stored user record each time the input is switched while logged in. Its
     * decimal string names the AudioRecorder built for voice mode.
     */
    private int userId;

    /**
     * Post whose replies are shown, read from the "postid" extra in onCreate and sent with every
     * list and reply request. It stays 0 if the extra is absent, because the field's own value is
     * passed as the default.
     */
    private long postId;
    /**
     * Not assigned in this class. loadMoreComments and postReply dereference it, so it must be set
     * before either of them runs.
     */
    CircleReplyAdapter adapter;
    int keyboardHeight;
    /**
     * Index into the adapter's items of the reply being answered. While it is -1, postReply sends
     * no replyuserid.
     */
    int selectedPosition = -1;

    @OnClick(R.id.back)
    public void OnBack(View view) {
        this.onBackPressed();
    }

    /**************************************************************
     * 接口
     **************************************************************/
    public void initList() {
        SimpleHeader head = new SimpleHeader(this);
        head.setTextColor(-16750934);
        head.setCircleColor(-13386770);
        this.replyList.setHeadable(head);

        SimpleFooter foot = new SimpleFooter(this);
        foot.setCircleColor(-13386770);
        this.replyList.setFootable(foot);
        // The refresh start reloads the first page. The load-more, scroll and item-click handlers
        // are each given this activity to call back into.
        replyList.setOnRefreshStartListener(new CircleRefreshListener(this));
        replyList.setOnLoadMoreStartListener(new CircleCommentLoadMoreListener(this));
        replyList.setOnScrollListener(new CircleCommentScrollListener(this));
        replyList.setOnItemClickListener(new CircleReplyItemClickListener(this));
        // The emoji fragment is placed into its container once here, using the library's own emoji
        // set (false). Later toggles only touch the container, not the fragment.
        showEmojiconFragment(false);
        final View rootView = findViewById(R.id.root_view);
        // The layout listener gets the root view as well as the activity, so it can inspect the
        // root on every global layout pass.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new CircleCommentLayoutListener(this, rootView));

    }

    public void loadComments() {
        // Always asks for the first page: offset 0, 10 rows, handled by CircleReplyCallback.
        CircleReplyComments request = new CircleReplyComments();
        request.postid = postId;
        request.offset = 0;
        request.size = 10;
        ApiClient.getInstance().getCircleReplyComments(request, new CircleReplyCallback(this, false));
    }

    public void loadMoreComments() {
        CircleReplyComments request = new CircleReplyComments();
        request.postid = postId;
        // The offset equals the rows already in the adapter. With 20 rows shown, the request
        // covers rows 20 to 29.
        request.offset = adapter.getCount();
        request.size = 10;
        ApiClient.getInstance().getCircleReplyComments(request, new CircleReplyLoadMoreCallback(this, false));
    }

    final void postReply(String content, int type) {
        SendReplyCommentToCircle request = new SendReplyCommentToCircle();
        request.postid = postId;
        request.type = type;
        // The reply target is looked up at send time, so selectedPosition must still index a
        // current row of the adapter.
        if (selectedPosition != -1) {
            request.replyuserid = adapter.getItems().get(selectedPosition).userid;
        }
        request.content = content;
        // The type is passed through unchanged; sendComment uses 0 for text.
        ApiClient.getInstance().sendReplyToCircle(request, new CircleCommentPostCallback(this, false));
    }

    private void showEmojiconFragment(boolean useSystemDefault) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.emojiconContainer, EmojiconsFragment.newInstance(useSystemDefault))
                .commit();
    }


    private void showEmojicon() {
        // Does nothing while the panel is already visible.
        if (emojiconContainer.getVisibility() != View.VISIBLE) {
            AppServices.getInstance().inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
            // The runnable is posted 50 ms after the keyboard hide request rather than run at
            // once, so the hide has time to act before it runs.
            inputEdit.postDelayed(new ApplyKeyboardHeightRunnable(this), 50);
        }
    }

    /**************************************************************
     * 事件
     **************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        // Read before initList and refresh, so the first loadComments already carries the post id.
        postId = getIntent().getLongExtra("postid", postId);
        titleView.setText("全部评论");
        initList();
        // Starts the pull-to-refresh, which reaches CircleRefreshListener and so loadComments.
        replyList.refresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    final void hideEmojicon() {
        if (emojiconContainer.getVisibility() == View.VISIBLE) {
            emojiconContainer.setVisibility(View.GONE);
        }
        // Unlike CommentActivity, the keyboard is requested here even when the panel was already
        // hidden.
        AppServices.getInstance().inputMethodManager.showSoftInput(inputEdit, 0);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(inputEdit, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(inputEdit);
    }

    @OnClick(R.id.input_layout)
    public void onClickEditText(View v) {
        hideEmojicon();
    }

    @OnClick(R.id.emojicon_button)
    public void onEmojicon(View v) {
        if (emojiconContainer.getVisibility() == View.VISIBLE) {
            hideEmojicon();
        } else {
            showEmojicon();
        }
    }

    @OnClick(R.id.control_button)
    public void onInitRecorder(View v) {
        // Without a login token, the login dialog is shown and the input mode stays as it is.
        if(!BasicUtils.judgeNotNull(ClientField.getInstense().logintoken)){
            CommonUtil.showLoginDialog(this);
        }else {
            userId = UserInfo.readFordb().getUserid();
            // Voice mode is showing: switch back to text mode, using the same steps as sendComment
            // does in voice mode.
            if (recordButton.getVisibility() == View.VISIBLE) {
                sendButton.setText("提交");
                recordButton.setVisibility(View.GONE);
                inputEdit.setVisibility(View.VISIBLE);
                emojiconButton.setVisibility(View.VISIBLE);
                inputEdit.requestFocus();
                AppServices.getInstance().inputMethodManager.showSoftInput(inputEdit, 0);
            } else {
                // Text mode is showing: close the emoji panel and the keyboard, then show the
                // record button. From then on the send button acts as the way back.
                if (emojiconContainer.getVisibility() == View.VISIBLE) {
                    hideEmojicon();
                }
                AppServices.getInstance().inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                recordButton.setVisibility(View.VISIBLE);
                inputEdit.setVisibility(View.GONE);
                emojiconButton.setVisibility(View.GONE);
                sendButton.setText("返回");

                // A new recorder and a new send listener are attached on every switch into voice
                // mode.
                AudioRecorder audioRecorder = new AudioRecorder(userId + "");
                recordButton.setAudioRecord(audioRecorder);
                recordButton.setRecordListener(new VoiceRecordSendListener(this));
            }
        }

    }

    @OnClick(R.id.send_button)
    public void sendComment(View v) {
        // In voice mode this button only returns to text mode; nothing is sent.
        if (recordButton.getVisibility() == View.VISIBLE) {
            sendButton.setText("提交");
            recordButton.setVisibility(View.GONE);
            inputEdit.setVisibility(View.VISIBLE);
            emojiconButton.setVisibility(View.VISIBLE);
            inputEdit.requestFocus();
            AppServices.getInstance().inputMethodManager.showSoftInput(inputEdit, 0);

        } else {
            String content = inputEdit.getText().toString();
            // Blank input is not posted. Otherwise the text is read again from the box and sent as
            // type 0.
            if (BasicUtils.judgeNotNull(content))
                postReply(inputEdit.getText().toString(), 0);
        }
    }

}
