/*
 * Builds a request under the "Users.loginByThirdParty" method name, and the nested Response class
 * gives the shape of the reply data, which holds a login token and a user id.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;

//----------------------------------------------
//第三方登录
//----------------------------------------------
public class ThirdPartyLogin extends ApiRequest {


    public String access_token;
    public String openid;
    public int type;

    public ThirdPartyLogin() {
        super("Users.loginByThirdParty");
    }

    public class Response implements Serializable {
        public int result;
        public String logintoken;
        public int userid;
        public int newuser;
    }

}
