/*
 * Pages through messages with Message.getMsgList using offset and size, and declares the list
 * Response along with body shapes for its entries. Each Message keeps data as a raw JsonElement.
 * The three constants name type codes a reader can compare with Message.type before choosing which
 * body class to parse data into.
 */
package com.pellatra.goodfriendapplication.protocol;

import com.google.gson.JsonElement;

import java.io.Serializable;
import java.util.List;

public class MsgList extends ApiRequest{
    public static final int MSG_TYPE_ADDFRIEND = 90;//加好友消息
    public static final int MSG_TYPE_CIRCLE = 20;//圈子通知
    public static final int MSG_TYPE_ARTICLE = 11;//文章通知

    /**
     * Both are sent as given, and both are 0 unless the caller sets them.
     */
    public int offset;
    public int size;

    public MsgList() {
        super("Message.getMsgList");
    }


    public class Response implements Serializable {
        public List<Message> list;

    }

    public class Message implements Serializable {
        public String msgid;
        public int type;
        public String createdatetime;
        public int userid;
        public int status;
        /**
         * Left unparsed because its shape differs by message kind; AddFriendMsg, CircleMsg and
         * ArticleMsg below are the shapes declared for it.
         */
        public JsonElement data;
    }

    public class AddFriendMsg implements Serializable {
        public String content;
        public String headshot;
        public String nickname;
        public int userid;
        public String datetime;
    }

    public class CircleMsg implements Serializable {
        public String replyid;
        public String content;
        public int userid;
        public String nickname;
        public String headshot;
        public int replyuserid;
        public String replynickname;
        public String replyheadshot;
        public String postdatetime;
        /**
         * An int here, while MsgById.CircleMsg and PushMessage.CircleReply use long, so an id
         * above 2147483647 does not fit this field.
         */
        public int postid;
        public int circleid;
    }

    /**
     * Has no type field, unlike MsgById.ArticleMsg, so the two classes do not parse the same body
     * identically.
     */
    public class ArticleMsg implements Serializable {
        public String content;
        public int post_userid;
        public String post_nickname;
        public  String post_headshot;
        public String postdatetime;
        public int reply_userid;
        public String reply_nickname;
        public String reply_headshot;
        public int commentid;
        public int articleid;
        public String title;
    }
}
