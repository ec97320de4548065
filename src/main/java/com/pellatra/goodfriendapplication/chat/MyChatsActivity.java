/*
 * Lists the user's saved chat conversations. onCreate injects the views, sets the title and starts
 * LoadChatLogsTask with this activity, then adds ChatLogItemClickListener to the list. Loading and
 * item taps are both handled in those helper classes, which get this activity to reach its fields.
 */
package com.pellatra.goodfriendapplication.chat;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.cache.ChatLog;

import java.util.List;

@ContentView(R.layout.activity_myfriend_chat)
public class MyChatsActivity extends ActionBarActivity {
    @ViewInject(R.id.message_list)
    ListView chatList;
    /**
     * Holds the ChatLog rows for the list; nothing in this class assigns it.
     */
    List<ChatLog> chats;
    @ViewInject(R.id.base_back_top_barText)
    TextView titleText;
    @ViewInject(R.id.member_list_progress)
    ProgressBar progressBar;


    @OnClick(R.id.base_back_top_barImg_left)
    public void OnBack(View view) {
        onBackPressed();
    }

    /**
     * Created once with the activity. An AsyncTask can run only once, so a reload would need a new
     * task rather than another execute.
     */
    AsyncTask loadTask = new LoadChatLogsTask(this);

    public void initListeners() {
        chatList.setOnItemClickListener(new ChatLogItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        titleText.setText("我的私信列表");
        // The task runs in the background, so the click listener is in place before the loaded
        // rows can appear.
        loadTask.execute();
        initListeners();
    }
}
