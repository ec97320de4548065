package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;

public class UpdateUserInfo extends ApiRequest {

    /**
     * Sends Users.setUserInfo; the login account and password can both be changed.
     */
    public UpdateUserInfo() {
        super("Users.setUserInfo");
    }

    public String username;//登录账户，表示此处可以修改原有的登录账户。 可修改
    public String password;// 登录密码 可修改
    public String headshot;//头像ID
    public String sex;//性别
    public String birthday;//生日
    public String nickname;//昵称
    public String nation;//民族
    public String city;//城市
    public String email;//电子邮箱
    public String signature;//个性签名

    /**
     * Only a result code comes back; gson fills it from the "result" key.
     */
    public class Response implements Serializable {
        public int result;
    }
}
