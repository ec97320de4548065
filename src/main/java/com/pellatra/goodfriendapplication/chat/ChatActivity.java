/*
 * Runs a one-to-one chat screen. onCreate injects the views, reads the user and peer ids from the
 * intent, sets up the message adapter and asks the server for recent history, which
 * PeerHistoryCallback appends. A text send adds a local message with sendStatus 0 at the end of
 * the adapter and posts it with TextSendCallback, passing the message's position. Voice mode swaps
 * the text box for a RecordButton that gets a new AudioRecorder; RecordFinishedHandler then adds
 * and uploads each take. The emoji panel and the soft keyboard swap places on screen. The
 * callbacks share the adapter, the list, the peer's name and headshot and keyboardHeight with this
 * activity.
 */
package com.pellatra.goodfriendapplication.chat;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.cache.ChatLog;
import com.pellatra.goodfriendapplication.network.ApiClient;
import com.pellatra.goodfriendapplication.protocol.ChatMsg;
import com.pellatra.goodfriendapplication.protocol.ChatMsgList;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.user.UserInfo;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;

@ContentView(R.layout.activity_chat)
public class ChatActivity extends ActionBarActivity implements EmojiconGridFragment.OnEmojiconClickedListener,EmojiconsFragment.OnEmojiconBackspaceClickedListener {
    @ViewInject(R.id.message_list)
    ListView messageList;
    @ViewInject(R.id.faService_input_edit)
    EmojiconEditText inputEdit;
    @ViewInject(R.id.emojicons)
    View emojiPanel;
    @ViewInject(R.id.base_back_top_barText)
    TextView titleText;
    @ViewInject(R.id.public_service_emojiButton)
    ImageView emojiButton;
    @ViewInject(R.id.recordButton)
    RecordButton recordButton;
    @ViewInject(R.id.public_service_sendComment)
    Button sendButton;
    /**
     * Read from the intent extra "userid" (0 if absent); it is used only as the prefix of recorded
     * file names.
     */
    private int userId;
    /**
     * Shared with the callbacks, which find their message by its adapter index.
     */
    ChatMessageAdapter adapter;
    /**
     * peerNickname and peerHeadshot stay null until PeerHistoryCallback fills them from the
     * history response.
     */
    String peerNickname;
    String peerHeadshot;
    /**
     * The peer's id from the extra "receiveid": it is the receiver of every message sent and the
     * user whose history is loaded.
     */
    int receiveId;

    @OnClick(R.id.base_back_top_barImg_left)
    public void OnBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.faService_input_edit)
    public void onClickEditText(View v) {
        // Scrolls to the last message so it stays visible when the keyboard opens; an empty list
        // is skipped.
        if (messageList.getCount() > 0) {
            messageList.setSelection(messageList.getCount() - 1);
        }
        hideEmojiPanel();
    }

    @OnClick(R.id.public_service_emojiButton)
    public void onEmojicon(View v) {
        if (emojiPanel.getVisibility() == View.VISIBLE) {
            hideEmojiPanel();
        } else {
            showEmojiPanel();
        }
    }

    /**
     * Toggles between voice and text input, and sendButton's label changes to match. In voice mode
     * that button only leads back to text.
     */
    @OnClick(R.id.public_service_voiceButton)
    public void onInitRecorder(View v) {
        if(recordButton.getVisibility()==View.VISIBLE){
            sendButton.setText("提交");
            recordButton.setVisibility(View.GONE);
            inputEdit.setVisibility(View.VISIBLE);
            emojiButton.setVisibility(View.VISIBLE);
            inputEdit.requestFocus();
            AppServices.getInstance().inputMethodManager.showSoftInput(inputEdit, 0);
        }else{
            if(emojiPanel.getVisibility()==View.VISIBLE){
                hideEmojiPanel();
            }
            AppServices.getInstance().inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
            recordButton.setVisibility(View.VISIBLE);
            inputEdit.setVisibility(View.GONE);
            emojiButton.setVisibility(View.GONE);
            sendButton.setText("返回");
            // Each switch to voice mode makes a new recorder. For example, userId 42 gives file
            // names starting with "42".
            AudioRecorder audioRecorder = new AudioRecorder(""+ userId);
            recordButton.setAudioRecord(audioRecorder);
            recordButton.setRecordListener(new RecordFinishedHandler(this));
        }
    }

    @OnClick(R.id.public_service_sendComment)
    public void onSendComment(View v) {
        // In voice mode, pressing send only restores text mode, the same as the voice button does.
        if(recordButton.getVisibility()==View.VISIBLE){
            sendButton.setText("提交");
            recordButton.setVisibility(View.GONE);
            inputEdit.setVisibility(View.VISIBLE);
            emojiButton.setVisibility(View.VISIBLE);
            inputEdit.requestFocus();
            AppServices.getInstance().inputMethodManager.showSoftInput(inputEdit, 0);
        }else{
            String commentContent = inputEdit.getText().toString();
            final ClientField clientField = ClientField.getInstense();
            if(!clientField.isLogin()){
                // When not logged in, only the login dialog shows and the typed text stays in the
                // box.
                CommonUtil.showLoginDialog(this);
            }else if(BasicUtils.judgeNotNull(commentContent)){
                ChatMsg chat = new ChatMsg();
                chat.receiveid = receiveId;
                // msgtype 1 marks text on the wire; contentType 1 on the local copy must match so
                // the adapter draws it as text.
                chat.msgtype = 1;
                chat.content = commentContent;
                UserInfo userInfo = UserInfo.readFordb();
                ChatMessage message = new ChatMessage(this);
                message.contentType = 1;
                // viewType 1 is the user's own side, as in PeerHistoryCallback. sendStatus 0 marks
                // the message as not yet confirmed, whereas history items get 1.
                message.viewType = 1;
                message.content = commentContent;
                message.time = CommonUtil.getCurrentTime();
                message.nickname = userInfo.getNickname();
                message.headshot = userInfo.getHeadshot();
                message.sendStatus = 0;
                adapter.add(message);
                // Index of the message just added; with 4 messages before, the count becomes 5 and
                // the position is 4. TextSendCallback gets this index to update that row.
                int msgPosition = adapter.getCount() - 1;
                messageList.setSelection(msgPosition);
                // The box is cleared only after the text has been copied into both the local
                // message and the request.
                inputEdit.setText("");
                ApiClient.getInstance().post(chat, new TextSendCallback(this, false, msgPosition, commentContent));
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        // Both extras default to 0 when the intent lacks them.
        userId = getIntent().getIntExtra("userid", 0);
        receiveId = getIntent().getIntExtra("receiveid", 0);
        titleText.setText("私聊中");
        initAdapter();
        loadChatHistory();
    }

    /**
     * Besides asking for history, this fills the emoji container and adds a layout listener. It is
     * called once from onCreate; each further call would add another listener.
     */
    public void loadChatHistory() {
        ChatMsgList chatMsgList = new ChatMsgList();
        chatMsgList.opt = 1;
        chatMsgList.userid = receiveId;
        // Requests 10 entries, with dt set to the current time.
        chatMsgList.size = 10;
        chatMsgList.dt = CommonUtil.getCurrentTime();
        ApiClient.getInstance().post(chatMsgList, new PeerHistoryCallback(this, false));
        showEmojiFragment(false);
        View rootView = findViewById(R.id.root_layout);
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new LayoutListener(this, rootView));
    }

    /**
     * Upserts one ChatLog per userid: findFirst returns the existing row, so saveOrUpdate
     * overwrites it rather than adding a second one. A DbException is only printed.
     */
    public void saveChatLog(int userid, String nickname, String headshot, String content, int msgType) {
        try {
            ChatLog chatLog = AppServices.getInstance().dbUtils.findFirst(Selector.from(ChatLog.class).where("userid", "=", userid));
            if (chatLog == null) {
                chatLog = new ChatLog();
            }
            chatLog.setUserid(userid);
            chatLog.setName(nickname);
            chatLog.setHeadshot(headshot);
            chatLog.setContent(content);
            chatLog.setMsgtype(msgType);
            AppServices.getInstance().dbUtils.saveOrUpdate(chatLog);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void initAdapter() {
        adapter = new ChatMessageAdapter();
        messageList.setAdapter(adapter);
        // A transparent selector keeps tapped rows from being highlighted.
        messageList.setSelector(R.color.transparent);
    }

    /**
     * LayoutListener updates this on each global layout when the height gap is more than 100.
     */
    int keyboardHeight;

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(inputEdit);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(inputEdit, emojicon);
    }

    private void showEmojiFragment(boolean useSystemDefault) {
        EmojiconsFragment fragment = EmojiconsFragment.newInstance(useSystemDefault);
        // replace, not add, keeps a single emoji fragment in the container however often this
        // runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.emojicons, fragment).commit();
    }

    private void showEmojiPanel() {
        // Only acts when the panel is hidden. The keyboard hide is requested first, and the rest
        // runs 50 ms later in ShowEmojiPanelRunnable.
        if (emojiPanel.getVisibility() != View.VISIBLE) {
            AppServices.getInstance().inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
            inputEdit.postDelayed(new ShowEmojiPanelRunnable(this), 50);
        }
    }

    /**
     * Shows the keyboard again after hiding the panel, so one of the two always takes the space;
     * if the panel is already hidden, nothing happens.
     */
    private void hideEmojiPanel() {
        if (emojiPanel.getVisibility() == View.VISIBLE) {
            emojiPanel.setVisibility(View.GONE);
            AppServices.getInstance().inputMethodManager.showSoftInput(inputEdit, 0);
        }
    }


    /**
     * Resends as msgtype 3 with the message's content (the voice JSON). The callback is given the last
     * adapter index, not the index of chatMessage.
     */
    void resendMessage(ChatMessage chatMessage) {
        int msgPosition = adapter.getCount() - 1;
        ChatMsg chat = new ChatMsg();
        chat.receiveid = receiveId;
        chat.msgtype = 3;
        chat.content = chatMessage.content;
        ApiClient.getInstance().post(chat, new VoiceSendCallback(this, false, msgPosition, chatMessage));
    }
}
