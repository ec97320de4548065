/*
 * Shows a pull-to-refresh list of circle posts filtered by request type, with a comment bar that
 * sends text, emoji and voice replies. refresh and loadmore build a CirclePostList from
 * getCirclePostList() and pass the responses to PostListCallback and HotTopicLoadMoreCallback. The
 * comment bar switches between the text box, the emoji panel and the record button. A finished
 * recording returns through m_handler as SEND_RECORD_COMPLETE and is sent with sendComent, and on
 * success the send callback reads comment_et's tag again to attach the reply locally. onCreateView
 * injects the views that onStart and every later call depend on.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.bbs.group.PostAdapter;
import com.pellatra.goodfriendapplication.bbs.group.ReplyTarget;
import com.pellatra.goodfriendapplication.chat.RecordButton;
import com.pellatra.goodfriendapplication.login2.RecordPlayer;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;
import com.pellatra.goodfriendapplication.protocol.SendReplyCommentToCircle;
import com.pellatra.goodfriendapplication.user.UserInfo;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.logUtils.Logs;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;

import java.util.HashMap;

import zrc.widget.SimpleFooter;
import zrc.widget.SimpleHeader;
import zrc.widget.ZrcListView;

/**
 * The request type and user id come in through constructor arguments, which the constructors also
 * keep in the fragment's arguments: the framework re-creates the fragment with the empty
 * constructor and onCreate reads them back. The annotation silences the lint check that flags the
 * other constructors.
 */
@SuppressLint("ValidFragment")
public class HotTopicFragment extends Fragment implements
        EmojiconGridFragment.OnEmojiconClickedListener,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    /**
     * Filled by ViewUtils.inject in onCreateView and null before it runs.
     */
    @ViewInject(R.id.listview)
    ZrcListView zrcListView;
    /**
     * loadmore reads its count, so it must be assigned before a load-more starts.
     */
    PostAdapter adapter;

    /**
     * Chooses the filter in getCirclePostList: 1, 2 or 3.
     */
    private int requestType;
    @ViewInject(R.id.emojicon_img)
    ImageView emojicon_img;
    @ViewInject(R.id.btn_comment_voice)
    RecordButton recordButton;
    @ViewInject(R.id.emojicon_layout)
    View emojicon_layout;

    /**
     * Stays 0 when the fragment is built with the type alone, because Bundle.getInt returns 0 for
     * a key that was never put.
     */
    private int userid;

    public HotTopicFragment() {
    }

    /**
     * Only the type goes into the arguments, so onCreate later reads userid as 0.
     */
    public HotTopicFragment(int requestType) {
        this.requestType = requestType;
        this.userid = 0;
        Bundle args = new Bundle();
        // This key must match the one onCreate reads, spelling included.
        args.putInt("requset_type", requestType);
        setArguments(args);
    }

    public HotTopicFragment(int requestType, int userid) {
        this.requestType = requestType;
        this.userid = userid;
        Bundle args = new Bundle();
        args.putInt("requset_type", requestType);
        args.putInt("userid", userid);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null unless one of the argument constructors built the fragment,
        // or the framework re-created it from their bundle.
        requestType = getArguments().getInt("requset_type");
        userid = getArguments().getInt("userid");
    }


    /**
     * Sets one filter per requestType: 1 hot posts, 2 posts by userid, 3 posts userid joined. Any
     * other value sets all three fields to 0.
     */
    private CirclePostList getCirclePostList() {
        CirclePostList circlePostList = new CirclePostList();
        if (requestType == 1) {
            circlePostList.getHotPosts = 1;
        } else if (requestType == 2) {
            circlePostList.getUserPosts = userid;
        } else if (requestType == 3) {
            circlePostList.getUserJoinPosts = userid;
        } else {

            circlePostList.getHotPosts  = 0;
            circlePostList.getUserPosts = 0;
            circlePostList.getUserJoinPosts = 0;
        }

        return circlePostList;

    }

    public void refresh() {
        CirclePostList circlePostList = getCirclePostList();
        // First page: ten posts starting at offset 0.
        circlePostList.offset = 0;
        circlePostList.size = 10;

        ApiClient.getInstance().getCirclePosts(circlePostList,
                new PostListCallback(this, false));
    }



    /**
     * The offset is the number of posts already in the adapter; e.g. 10 shown gives offset 10. The
     * filter is the one getCirclePostList() sets for this fragment's request type.
     */
    public void loadmore() {
        CirclePostList circlePostList = getCirclePostList();
        circlePostList.offset = adapter.getCount();
        circlePostList.size = 10;

        ApiClient.getInstance().getCirclePosts(circlePostList,
                new HotTopicLoadMoreCallback(this, false));
    }


    //评论信息输入框
    @ViewInject(R.id.comment_et)
 EmojiconEditText comment_et;
    @ViewInject(R.id.comment_edit_small_layout)
    View comment_edit_small_layout;

    @OnClick(R.id.comment_et)
    public void onClickEditText(View view) {
        // Tapping the text box closes the emoji panel, which also brings the keyboard back.
        hideEmojicon();
    }

    /**
     * Unsent drafts keyed by the view held as comment_edit_small_layout's tag; created in
     * onCreateView, and the shown code only writes to it.
     */
    HashMap<Object, String> comment_map;

    /**
     * Does nothing unless the comment bar is visible. Text that passes BasicUtils.judgeNotNull is saved in comment_map
     * under the tag view before the box is cleared.
     */
    public void hideCommentEdit() {
        if (comment_edit_small_layout.getVisibility() == View.VISIBLE) {
            comment_edit_small_layout.setVisibility(View.GONE);
            AppServices.getInstance().inputMethodManager.hideSoftInputFromWindow(comment_et.getWindowToken(), 0);
            View view = (View) comment_edit_small_layout.getTag();
            if (view != null) {
                if (BasicUtils.judgeNotNull(comment_et.getText().toString())) {
                    // The draft is saved before setText("") below clears the box; swapping the
                    // order would save nothing.
                    comment_map.put(view, comment_et.getText().toString());
                }
            }
            comment_et.setHint("");
            comment_et.setText("");
            hideEmojicon();

        }
    }

    /**
     * The message code HotTopicMessageHandler matches; whoever posts to m_handler must use this
     * constant.
     */
    public static final int SEND_RECORD_COMPLETE  = 272;
    @SuppressLint("HandlerLeak")
    private Handler m_handler = new HotTopicMessageHandler(this);

    public void initView() {
        SimpleHeader header = new SimpleHeader(getActivity());
        header.setTextColor(0xff0066AA);
        header.setCircleColor(0xff33BBEE);
        // The colours are ARGB with an ff alpha, i.e. fully opaque.
        zrcListView.setHeadable(header);
        SimpleFooter footerView = new SimpleFooter(getActivity());
        footerView.setCircleColor(0xff33BBEE);
        zrcListView.setFootable(footerView);

        // 下拉刷新事件回调
        zrcListView
                .setOnRefreshStartListener(new HotTopicRefreshListener(this));
        // 加载更多事件回调
        zrcListView
                .setOnLoadMoreStartListener(new HotTopicLoadMoreListener(this));
        zrcListView.setOnScrollListener(new ScrollStateListener(this));

        // Loads the emoji picker into emojicon_layout with this fragment as the click and
        // backspace listener; false goes in as useSystemDefault.
        setEmojiconFragment(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null root, the layout's root parameters are not applied from a parent.
        View view = inflater.inflate(R.layout.fragment_hot_topic, null);
        // Must run before initView, which uses the injected zrcListView.
        ViewUtils.inject(this, view);

        // Created before any hideCommentEdit call can write a draft.
        comment_map = new HashMap<>();

        initView();
        Logs.d( " onCreateView ");
        return view;
    }

    @OnClick(R.id.emojicon_img)
    public void onEmojicon(View v) {
        // The emoji button toggles the panel.
        if (emojicon_layout.getVisibility() == View.VISIBLE) {
            hideEmojicon();
        } else {
            showEmojicon();
        }
    }

    private void hideEmojicon() {
        // No-op when the panel is already hidden; closing it swaps the keyboard back in.
        if (emojicon_layout.getVisibility() == View.VISIBLE) {
            emojicon_layout.setVisibility(View.GONE);
            AppServices.getInstance().inputMethodManager.showSoftInput(comment_et, 0);
        }
    }

    private void setEmojiconFragment(boolean useSystemDefault) {
        EmojiconsFragment fragment = EmojiconsFragment.newInstance(useSystemDefault);
        fragment.setOnEmojiconBackspaceClickedListener(this);
        fragment.setOnEmojiconClickedListener(this);
        // The child fragment manager nests the picker in this fragment, and replace swaps any
        // earlier picker instead of stacking a second one.
        getChildFragmentManager()
                .beginTransaction()
                .replace(
                        R.id.emojicon_layout,
                        fragment)
                .commit();
    }


    /**
     * 表情输入改变
     */
    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(comment_et, emojicon);
    }


    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(comment_et);
    }

    int kbHeight;

    private void showEmojicon() {
        if (emojicon_layout.getVisibility() != View.VISIBLE) {
            // Asks the keyboard to close first, then posts KeyboardLayoutRunnable with a 50 ms
            // delay so that it runs after the hide request, not in the same pass.
            AppServices.getInstance().inputMethodManager.hideSoftInputFromWindow(comment_et.getWindowToken(), 0);
            comment_et.postDelayed(new KeyboardLayoutRunnable(this), 50);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Each start of the fragment reloads the list, including when it becomes visible again.
        zrcListView.refresh();
        Logs.d( " onStart ");
    }

    /**
     * 发表评论
     */
    @ViewInject(R.id.btn_comment_send)
    Button sendButton;

    /**
     * Doubles as a back button. While the record button is shown, a tap returns to text input
     * without sending. Otherwise text that passes BasicUtils.judgeNotNull is sent as type 0.
     */
    @OnClick(R.id.btn_comment_send)
    public void sendComment(View view) {

            if (recordButton.getVisibility() == View.VISIBLE) {

                //关闭语音输入
                sendButton.setText("提交");
                recordButton.setVisibility(View.GONE);
                comment_et.setVisibility(View.VISIBLE);
                emojicon_img.setVisibility(View.VISIBLE);
                comment_et.requestFocus();

                AppServices.getInstance().inputMethodManager.showSoftInput(comment_et, 0);
                return;
            }

            //输入的文字信息
            if (BasicUtils.judgeNotNull(comment_et.getText().toString())) {
                // Text is sent as type 0; voice clips arrive as type 2 through the handler.
                sendComent(comment_et.getText().toString(), 0);

            }


    }


    /**
     * type is 0 for text from sendComment and 2 for a recording URL from HotTopicMessageHandler.
     * HotTopicCommentSendCallback reads comment_et's tag again on success, so the tag must not
     * change while the request runs.
     */
    final void sendComent(String content, int type) {
        SendReplyCommentToCircle send = new SendReplyCommentToCircle();
        // Without a ReplyTarget the request goes to post 1 with no reply user id.
        if (comment_et.getTag() != null) {
            ReplyTarget target = (ReplyTarget) comment_et.getTag();
            send.postid = target.postId;
            send.replyuserid = target.replyUserId;
        } else {
            send.postid = 1;
        }
        send.type = type;
        send.content = content;
        ApiClient.getInstance().sendReplyToCircle(send,new HotTopicCommentSendCallback(this,false,content,type));
    }



    /*
     * 录制语音之后评论
     */
    @OnClick(R.id.btn_show_recorder)
    public void onInitRecorder(View view) {
        // The record button toggles: this branch does the same thing as the back path in
        // sendComment.
        if (recordButton.getVisibility() == View.VISIBLE) {
            sendButton.setText("提交");
            recordButton.setVisibility(View.GONE);
            comment_et.setVisibility(View.VISIBLE);
            emojicon_img.setVisibility(View.VISIBLE);
            comment_et.requestFocus();

            AppServices.getInstance().inputMethodManager.showSoftInput(comment_et, 0);

        } else if (UserInfo.readFordb() == null) {
            // no stored user to name the clip after: sign in first
            com.pellatra.goodfriendapplication.login2.CommonUtil.showLoginDialog(getActivity());
        } else {
            // hideEmojicon reopens the keyboard, so the keyboard is hidden on the next line after
            // it; reversing the two would leave the keyboard showing over the record button.
            if (emojicon_layout.getVisibility() == View.VISIBLE) {
                hideEmojicon();
            }
            AppServices.getInstance().inputMethodManager.hideSoftInputFromWindow(comment_et.getWindowToken(), 0);
            recordButton.setVisibility(View.VISIBLE);
            comment_et.setVisibility(View.GONE);
            emojicon_img.setVisibility(View.GONE);
            sendButton.setText("返回");

            // readFordb is read again here for the id string. m_handler is a
            // HotTopicMessageHandler, so its SEND_RECORD_COMPLETE message sends the clip as a type
            // 2 comment.
            RecordPlayer.setupRecordButton(""+ UserInfo.readFordb().getUserid(), recordButton, m_handler);
        }



    }
}
