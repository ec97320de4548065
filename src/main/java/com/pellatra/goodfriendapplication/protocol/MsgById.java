/*
 * Fetches one message by its string id through Message.getMsgById. The Response keeps the message
 * header typed but leaves data as an unparsed Gson JsonElement, so the reader has to choose how to
 * parse it. AddFriendMsg, CircleMsg and ArticleMsg are plain field holders declared for such
 * bodies.
 */
package com.pellatra.goodfriendapplication.protocol;

import com.google.gson.JsonElement;

import java.io.Serializable;

public class MsgById extends ApiRequest{
    public String msgid;

    public MsgById() {
        super("Message.getMsgById");
    }

    public class Response implements Serializable {
        public String msgid;
        public int type;
        public String createdatetime;
        public int userid;
        public int status;
        /**
         * Kept raw because the three body classes below have different fields; parse it with Gson
         * into the one that matches the message.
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
        public int type;
        /**
         * A long here but an int in MsgList.CircleMsg, so an id such as 2147483648 fits this field
         * and overflows that one.
         */
        public long postid;
        public int circleid;
    }

    public class ArticleMsg implements Serializable {
        public String content;
        public int post_userid;
        public String post_nickname;
        public String post_headshot;
        public String postdatetime;
        public int reply_userid;
        public String reply_nickname;
        public String reply_headshot;
        public int commentid;
        public int articleid;
        public String title;
        /**
         * Unlike MsgList.ArticleMsg, this body also carries a type field.
         */
        public int type;
    }
}
