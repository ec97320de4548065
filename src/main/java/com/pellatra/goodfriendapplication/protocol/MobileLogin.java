/*
 * Sends a mobile number and a message code to Users.checkRegMsgCode; the Response returns the user
 * id, a login token, a result code and a newuser flag, all but the token as ints.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;

public class MobileLogin extends ApiRequest {
   public String mobile;
   public String code;

    public MobileLogin() {
        super("Users.checkRegMsgCode");
    }

    public class Response implements Serializable{

        public int userid;
        public String logintoken;
        public int result;
        public int newuser;
    }
}
