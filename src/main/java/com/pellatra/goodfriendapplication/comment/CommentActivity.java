/*
 * Lists the comments on one article and posts new ones. onCreate injects the views, wires the list
 * in initList, reads the article id from the intent and starts a refresh through the list's
 * refresh listener. loadComments requests again from offset 0, and loadMoreComments appends from
 * the current count, each with its own callback. The send button hands the text to
 * CommentPostCallback, then clears the box and hides the keyboard. The emoji panel code is
 * present, but its button is hidden in initList.
 */
package com.pellatra.goodfriendapplication.comment;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.ArticleComments;
import com.pellatra.goodfriendapplication.protocol.SendComment;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;

@ContentView(R.layout.activity_comment)
public class CommentActivity extends ActionBarActivity implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    @ViewInject(R.id.titleView)
    TextView titleView;
    @ViewInject(R.id.listView)
    ZrcListView listView;
    @ViewInject(R.id.emojicon_button)
    ImageView emojiconButton;
    @ViewInject(R.id.inputEdit)
    EditText inputEdit;
    @ViewInject(R.id.emojiconPanel)
     View emojiconContainer;

    /**
     * Not created here. loadMoreComments reads its count, and loadComments checks it for null.
     */
    CommentAdapter adapter;
    int lastOffset = 0;
    int keyboardHeight;
    /**
     * Stays 0 until onCreate reads the "articleid" extra; 0 is also the default when the extra is
     * missing.
     */
    int articleId = 0;//文章id

    /**************************************************************
     * 界面交互
     **************************************************************/
    //返回
    @OnClick(R.id.back)
    public void OnBack(View view) {
        this.onBackPressed();
    }

    @OnClick(R.id.send_button)
    public void onSendComment(View v) {

        String content = inputEdit.getText().toString();
        // When judgeNotNull rejects the text, nothing is sent and the box is not cleared.
        if (BasicUtils.judgeNotNull(content)) {
            SendComment request = new SendComment();
            request.articleid = articleId;
            request.content = content;

            ApiClient.getInstance().sendComment(request, new CommentPostCallback(this, false));
            // The box is cleared and the keyboard hidden as soon as the request is handed off,
            // before any response arrives.
            inputEdit.setText("");
            AppServices.getInstance().inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        }
    }

/**************************************************************
* 接口
**************************************************************/
    public void initList() {
        SimpleHeader head = new SimpleHeader(this);
        head.setTextColor(-16750934);
        head.setCircleColor(-13386770);
        this.listView.setHeadable(head);

        SimpleFooter foot = new SimpleFooter(this);
        foot.setCircleColor(-13386770);
        this.listView.setFootable(foot);

        listView.setOnItemClickListener(new CommentItemClickListener(this));
        listView.setOnRefreshStartListener(new CommentRefreshListener(this));
        listView.setOnLoadMoreStartListener(new CommentLoadMoreListener(this));
        listView.setOnScrollListener(new CommentScrollListener(this));
        // The emoji button is hidden here, so its click handler cannot fire while it stays hidden.
        emojiconButton.setVisibility(View.GONE);
    }

    public void loadComments() {
        ArticleComments request = new ArticleComments();
        request.articleid = articleId;
        request.offset = 0;
        // A refresh keeps the current depth plus one page. With 25 rows shown it asks for 35 rows
        // from offset 0; with no adapter yet it asks for 10.
        if (adapter != null)
            request.size = 10 + adapter.getCount();
        else
            request.size = 10;
        ApiClient.getInstance().getArticleComments(request, new CommentListCallback(this, false));


    }

    public void loadMoreComments() {
        ArticleComments request = new ArticleComments();
        request.articleid = articleId;
        // Needs a non-null adapter. The offset is the shown row count, so with 10 rows shown it
        // requests rows 10 to 19.
        request.offset = adapter.getCount();
        request.size = 10;
        ApiClient.getInstance().getArticleComments(request, new CommentMoreCallback(this, false));
    }

    private void showEmojicon() {
        if (emojiconContainer.getVisibility() != View.VISIBLE) {
            AppServices.getInstance().inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
            // Posted 50 ms after the hide request, so the keyboard has time to start closing
            // before the runnable runs.
            inputEdit.postDelayed(new CommentLayoutRunnable(this), 50);
        }
    }
    private void hideEmojicon(){
        // The keyboard is reopened only when the panel was visible.
        if (emojiconContainer.getVisibility() == View.VISIBLE) {
            emojiconContainer.setVisibility(View.GONE);
            AppServices.getInstance().inputMethodManager.showSoftInput(inputEdit, 0);}
    }

    /**************************************************************
    * 事件
    **************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        titleView.setText("全部评论");
        this.initList();
        // Read after initList but before refresh, so the first loadComments sees the id.
        articleId = getIntent().getIntExtra("articleid", 0);
        listView.refresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(inputEdit, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(inputEdit);
    }

    @OnClick(R.id.emojicon_button)
    public void onEmojicon(View v) {
        if (emojiconContainer.getVisibility() == View.VISIBLE) {
            hideEmojicon();
        } else {
            showEmojicon();
        }
    }

    /**
     * Tapping the edit box itself closes the emoji panel if it is open.
     */
    @OnClick(R.id.inputEdit)
    public void onClickEditText(View v){
        hideEmojicon();
    }
}
