/*
 * Requests a page of friends by offset, size and relation, and can also build a fixed sample list
 * locally with getSimple. Friend entries sort by nickname through compareTo.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FriendList extends ApiRequest {

    public int offset;
    public int size;
    public int relation;

    public FriendList() {
        super("Users.getFriendList");
    }
    
    /**
     * Returns four Friend entries that share one headshot and have only nickname set, in the order
     * a, b, f, c; userid and relation stay 0, and no request is made.
     */
    public List<Friend> getSimple() {
        List<Friend> response = new ArrayList<Friend>();
        Friend f = null;
        f = new Friend();
        f.nickname = "a11111";
        f.headshot = "http://s.cimg.163.com/i/yuehui2.nos.netease.com/9/69/61/18080816deebabd5be381b22fc14a6ba/28046169/1364959504000_3_4_m.90x10000.90.jpg";
        response.add(f);
    
        f = new Friend();
        f.nickname = "b11111";
        f.headshot = "http://s.cimg.163.com/i/yuehui2.nos.netease.com/9/69/61/18080816deebabd5be381b22fc14a6ba/28046169/1364959504000_3_4_m.90x10000.90.jpg";
        response.add(f);
    
        f = new Friend();
        f.nickname = "f11111";
        f.headshot = "http://s.cimg.163.com/i/yuehui2.nos.netease.com/9/69/61/18080816deebabd5be381b22fc14a6ba/28046169/1364959504000_3_4_m.90x10000.90.jpg";
        response.add(f);
    
        f = new Friend();
        f.nickname = "c11111";
        f.headshot = "http://s.cimg.163.com/i/yuehui2.nos.netease.com/9/69/61/18080816deebabd5be381b22fc14a6ba/28046169/1364959504000_3_4_m.90x10000.90.jpg";
        response.add(f);
        
        return response;
    }

    public class Response implements Serializable {
        public List<Friend> list;
    }

    public class Friend implements Serializable, Comparable<Friend> {
        public int userid; //好友用户ID
        public String nickname; //好友昵称
        public String headshot;
        public String createtime; //添加好友时间
        public int relation;

        /**
         * Compares nicknames with String.compareTo, so order is case-sensitive by character code;
         * sorting getSimple's list gives a11111, b11111, c11111, f11111. A null nickname on this
         * side throws NullPointerException.
         */
        public int compareTo(Friend another) {
            return nickname.compareTo(another.nickname);
        }
    }
}
