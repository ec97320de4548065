/*
 * Shows one comment with its replies and posts new replies to it. onCreate reads the comment id
 * and the reply target from the intent, wires the list and refreshes it. A refresh listener is
 * registered for the top of the list, and load-more reaches loadMoreReplies. refreshReplies asks
 * for the first page through ReplyListCallback. addCommentHeader fills a header view with the
 * parent comment and puts its nickname into the input hint, and the send button posts the typed
 * text to the same comment and target user.
 */
package com.pellatra.goodfriendapplication.comment;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.ArticleComments;
import com.pellatra.goodfriendapplication.protocol.ReplyComments;
import com.pellatra.goodfriendapplication.protocol.SendReplyComment;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;

@ContentView(R.layout.activity_comment_details)
public class CommentDetailsActivity extends ActionBarActivity {

    @ViewInject(R.id.detailsListView)
    ZrcListView listView;
    @ViewInject(R.id.inputEdit)
    EditText inputEdit;

    /**
     * Read from the "commentid" extra, 0 if missing; every request on this screen carries it.
     */
    private int commentId;
    /**
     * Read once from the "replayuserid" extra and sent unchanged with every reply posted here.
     */
    private int replyUserId;
    /**
     * Not created here. loadMoreReplies needs both it and its list to be non-null.
     */
    ReplyAdapter adapter;

    /**************************************************************
     * 界面交互
     **************************************************************/
    //返回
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
        this.listView.setHeadable(head);
        listView.setOnRefreshStartListener(new CommentDetailsRefreshListener(this));


        SimpleFooter foot = new SimpleFooter(this);
        foot.setCircleColor(-13386770);
        this.listView.setFootable(foot);
        listView.setOnLoadMoreStartListener(new CommentDetailsLoadMoreListener(this));

    }

    /**
     * Builds the parent comment's header: the avatar from headshot with the size suffix, the
     * content, the nickname, and a time label chosen the same way as in the rows.
     */
    public void addCommentHeader(ArticleComments.CommentItem commentItem) {
        View headerView = LayoutInflater.from(this).inflate(R.layout.comment_details_header, null);

        CommentHeaderHolder header = new CommentHeaderHolder(this);
        ViewUtils.inject(header, headerView);
        AppServices.getInstance().bitmapUtils.display(header.avatarView,
                commentItem.headshot + "-small200");
        header.contentView.setText(commentItem.content);
        header.nicknameView.setText(commentItem.nickname);

        String currentTime = CommonUtil.getCurrentTime();
        if (CommonUtil.isOverThirtyDays(commentItem.createdatetime, currentTime)) {
            header.timeView.setText(commentItem.createdatetime);
        } else {
            String diff = CommonUtil.getTimeDifference(commentItem.createdatetime, currentTime)+ "前";
            header.timeView.setText(diff);
        }
        // The hint is the prefix text followed by the nickname of the comment being answered.
        inputEdit.setHint("回"+commentItem.nickname);
        // The header is added only when the list view was injected.
        if (listView != null) {
            listView.addHeaderView(headerView);
        }
    }

    final void refreshReplies() {
        ReplyComments request = new ReplyComments();
        request.commentid = commentId;
        request.offset = 0;
        // A refresh always asks for the first 10 replies from offset 0.
        request.size = 10;
        ApiClient.getInstance().getReplyComments(request, new ReplyListCallback(this, false));
    }

    public void loadMoreReplies() {
        ReplyComments request = new ReplyComments();
        request.commentid = commentId;
        // The offset counts the replies already held: with 10 shown, it requests the next 10
        // starting at 10.
        request.offset = adapter.getItems().size() ;
        request.size = 10;
        ApiClient.getInstance().getReplyComments(request, new CommentDetailsLoadMoreCallback(this, false));
    }

    /**************************************************************
     * 事件
     **************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        commentId = getIntent().getIntExtra("commentid", 0);
        replyUserId=getIntent().getIntExtra("replayuserid", 0);
        initList();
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

    @OnClick(R.id.send_button)
    public void onSendComment(View v){
        String content = inputEdit.getText().toString();
        // Blank text sends nothing. Otherwise the reply goes to commentId, addressed to
        // replyUserId.
        if (BasicUtils.judgeNotNull(content)) {
            SendReplyComment request = new SendReplyComment();
            request.commentid = commentId;
            request.content=content;
            request.replyuserid=replyUserId;
            ApiClient.getInstance().sendReplyComment(request, new ReplyPostCallback(this, false));
        }
    }
}
