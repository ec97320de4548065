/*
 * Request for the "Users.getMsgCode" method carrying one mobile number; its Response holds only an
 * integer result code.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;

//----------------------------------------------
//  获取验证码
//----------------------------------------------
public class Validate extends ApiRequest {

    public Validate() {
        super("Users.getMsgCode");
    }

    public String mobile;

    public class Response implements Serializable {
        public int result;
    }
}
