/*
 * Builds a Users.getUserInfo request that carries a list of wanted field names, and declares the
 * Response profile fields read back for one user.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetUserInfo extends ApiRequest{
   /**
    * Starts as an empty list, so callers can add names without a null check; left empty, Gson
    * writes it as [].
    */
   public List<String> field=new ArrayList<>();
    public class Response implements Serializable{
        public int userid;

        public String nickname;

        public String signature;
        public String sex;
        public String birthday;
        public String nation;
        public String city;
        public String headshot;
    }

    public GetUserInfo() {
        super("Users.getUserInfo");
    }
}
