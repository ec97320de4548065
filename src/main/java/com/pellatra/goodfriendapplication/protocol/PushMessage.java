/*
 * Wraps an incoming push payload string as an ApiResponse and reads its numeric type. The nested
 * classes are field holders for circle replies, article replies, friend requests, articles and
 * chats.
 */
package com.pellatra.goodfriendapplication.protocol;

import org.json.JSONException;

import java.io.Serializable;

public class PushMessage extends ApiResponse{
    public PushMessage(String message) {
        super(message);
    }
    /**
     * Reads type from the inherited jsonObject. org.json converts numeric strings, so "20" gives
     * 20. A missing or non-numeric value prints the stack trace and returns 0, so 0 also means the
     * type could not be read.
     */
    public int getType() {
        int out = 0;

        try {
            out = jsonObject.getInt("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return out;
    }

    public class CircleReply implements Serializable {
        public String msgid;
        public String replyid;
        public long postid;
    }

    public class ArticleReply implements Serializable {
        public String msgid;
        public int commentid;
        public int articleid;
    }

    public class AddFriend implements Serializable {
        public String msgid;
    }

    public class Article implements Serializable {
        public int articleid;
    }

    public class Chat implements Serializable {
        public int userid;
    }
}
