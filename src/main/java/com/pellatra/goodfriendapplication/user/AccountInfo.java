/*
 * Maps one row of the accountInfo table through the xUtils column annotations. Each field is
 * stored under the column its annotation names. The getters and setters are how callers fill a row
 * before saving it and read it back after a query.
 */
package com.pellatra.goodfriendapplication.user;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.pellatra.goodfriendapplication.cache.BaseEntity;

/**
 * An account that has logged in on this device, so its phone number can log in again with the
 * stored token.
 */
@Table(name="accountInfo")
public class AccountInfo extends BaseEntity{
	@Column(column="userid")
	private int userid;
	@Column(column="phone")
	private String phone;
	/**
	 * Stored under the column name token, not under the field name _token.
	 */
	@Column(column="token")
	private String _token;
	/**
	 * 0 for a phone login.
	 */
	@Column(column="platform_type")
	private int platform_type;

	public int getUserid() {
		return userid;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String get_token() {
		return _token;
	}
	public void set_token(String _token) {
		this._token = _token;
	}
	public void setPlatform_type(int platform_type) {
		this.platform_type = platform_type;
	}
}
