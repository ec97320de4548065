/*
 * Reacts to broadcasts from the igexin push SDK, and only action 10001 is handled. For that action
 * it sends a receipt for the task and message, decodes the payload bytes into a PushMessage and
 * switches on its type to open a screen in a new task. Chat pushes open ChatActivity and AddFriend
 * pushes open AddFriendMsgActivity. Type 10 pushes open NewsWebActivity with an article id, and
 * circle or article reply pushes both open MessageDetailsActivity with a msgid. Other actions and
 * types do nothing.
 */
package com.pellatra.goodfriendapplication.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.pellatra.goodfriendapplication.chat.ChatActivity;
import com.pellatra.goodfriendapplication.message.AddFriendMsgActivity;
import com.pellatra.goodfriendapplication.message.MessageDetailsActivity;
import com.pellatra.goodfriendapplication.page.NewsWebActivity;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.MsgList;
import com.pellatra.goodfriendapplication.protocol.PushMessage;
import com.pellatra.goodfriendapplication.protocol.PushMessage.AddFriend;
import com.pellatra.goodfriendapplication.protocol.PushMessage.Article;
import com.pellatra.goodfriendapplication.protocol.PushMessage.ArticleReply;
import com.pellatra.goodfriendapplication.protocol.PushMessage.Chat;
import com.pellatra.goodfriendapplication.protocol.PushMessage.CircleReply;
import com.marshalchen.common.commonUtils.logUtils.Logs;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                 byte[] payload = bundle.getByteArray("payload");
                // 第三方回执调用接口
               String taskid = bundle.getString("taskid");
               String messageid = bundle.getString("messageid");
                 // The receipt goes back through PushManager with code 90001 before the payload is
                 // parsed, so it is sent whatever the payload holds.
                 PushManager.getInstance().sendFeedbackMessage(context,taskid,messageid,90001);

                // new String(byte[]) uses the platform default charset, which is UTF-8 on Android.
                String data = new String(payload);
                Logs.d( " 透传消息 =" + data);

                PushMessage push = new PushMessage(data);
                // Types 80 and 10 are literal codes while the other three are MsgList constants; a
                // type matching no case starts nothing.
                switch (push.getType() ){
                    case 80:
                        Chat  chat =  push.parseData(Chat.class);
                        Intent chatIntent = new Intent(context, ChatActivity.class);
                        // The chat is opened between the userid stored in ClientField and the
                        // userid carried in the push.
                        chatIntent.putExtra("userid",ClientField.getInstense().userid);
                        chatIntent.putExtra("receiveid",chat.userid);
                        // A receiver's context is not an Activity, so every startActivity here
                        // needs FLAG_ACTIVITY_NEW_TASK; without it the platform throws.
                        chatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(chatIntent);
                        break;
                    case MsgList.MSG_TYPE_ADDFRIEND:
                        AddFriend  addFriend =  push.parseData(AddFriend.class);
                        Intent addFriendIntent = new Intent(context, AddFriendMsgActivity.class);
                        addFriendIntent.putExtra("msgid",addFriend.msgid);
                        addFriendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(addFriendIntent);
                        break;
                    case 10://新闻文章
                        Article  article =  push.parseData(Article.class);
                        Intent articleIntent = new Intent(context, NewsWebActivity.class);
                        articleIntent.putExtra("articleid",article.articleid);
                        articleIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(articleIntent);
                        break;
                    case MsgList.MSG_TYPE_CIRCLE:
                        //圈子评论
                        CircleReply  circleReply =  push.parseData(CircleReply.class);
                        // Circle and article replies lead to the same MessageDetailsActivity; they
                        // differ only in the class the payload is parsed into before its msgid is
                        // read.
                        Intent circleReplyIntent = new Intent(context, MessageDetailsActivity.class);
                        circleReplyIntent.putExtra("msgid",circleReply.msgid);
                        circleReplyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(circleReplyIntent);

                        break;
                    case MsgList.MSG_TYPE_ARTICLE:
                        //文章评论
                        ArticleReply  articleReply =  push.parseData(ArticleReply.class);
                        Intent articleReplyIntent = new Intent(context, MessageDetailsActivity.class);
                        articleReplyIntent.putExtra("msgid",articleReply.msgid);
                        articleReplyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(articleReplyIntent);

                        break;
                }
                break;
            default:
                break;
        }
    }
}
