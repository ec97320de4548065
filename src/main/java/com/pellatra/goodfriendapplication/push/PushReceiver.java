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

        // Only action 10001, which carries a payload, is handled; every other action is ignored.
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                 byte[] payload = bundle.getByteArray("payload");
                // 第三方回执调用接口
               String taskid = bundle.getString("taskid");
               String messageid = bundle.getString("messageid");
                 // The receipt is sent before the payload is parsed, so it is reported even when
                 // the message type is unknown.
                 PushManager.getInstance().sendFeedbackMessage(context,taskid,messageid,90001);

                // Decodes with the platform default charset.
                String data = new String(payload);
                Logs.d( " 透传消息 =" + data);

                PushMessage push = new PushMessage(data);
                // Unknown types fall through and open nothing.
                switch (push.getType() ){
                    case 80:
                        Chat  chat =  push.parseData(Chat.class);
                        // Opens a chat between the signed-in user and the sender.
                        Intent intent1 = new Intent(context, ChatActivity.class);
                        intent1.putExtra("userid",ClientField.getInstense().userid);
                        intent1.putExtra("receiveid",chat.userid);
                        // NEW_TASK is needed because a receiver's context is not an Activity;
                        // without it startActivity throws.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                        break;
                    case 90:
                        AddFriend  addFriend =  push.parseData(AddFriend.class);
                        Intent intent2 = new Intent(context, AddFriendMsgActivity.class);
                        intent2.putExtra("msgid",addFriend.msgid);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);
                        break;
                    case 10://新闻文章
                        Article  article =  push.parseData(Article.class);
                        Intent intent3 = new Intent(context, NewsWebActivity.class);
                        intent3.putExtra("articleid",article.articleid);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent3);
                        break;
                    case 20:
                        //圈子评论
                        CircleReply  circleReply =  push.parseData(CircleReply.class);
                        // Circle replies and article replies (type 11) both open
                        // MessageDetailsActivity by msgid.
                        Intent intent4 = new Intent(context, MessageDetailsActivity.class);
                        intent4.putExtra("msgid",circleReply.msgid);
                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent4);

                        break;
                    case 11:
                        //文章评论
                        ArticleReply  articleReply =  push.parseData(ArticleReply.class);
                        Intent intent5 = new Intent(context, MessageDetailsActivity.class);
                        intent5.putExtra("msgid",articleReply.msgid);
                        intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent5);

                        break;
                }
                break;
            default:
                break;
        }
    }
}
