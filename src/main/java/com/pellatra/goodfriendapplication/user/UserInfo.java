/*
 * Stores the logged-in user's profile as one row of the userInfo table, using the shared xUtils
 * DbUtils held by AppServices. readFordb and saveTodb are the only database paths here. Saving
 * empties the table first, so after saveTodb the first row is always this profile. Both methods
 * print a DbException and swallow it, so callers never see a database failure.
 */
package com.pellatra.goodfriendapplication.user;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.cache.BaseEntity;

/**
 * The profile of the logged-in user: the table holds at most this one row.
 */
@Table(name="userInfo")
public class UserInfo extends BaseEntity{
	@Column(column="userid")
	private int userid;
	@Column(column="nickname")
	private String nickname;
	@Column(column="headshot")
	private String headshot;
	@Column(column="sex")
	private String sex;
	@Column(column="birthday")
	private String birthday;
	@Column(column="city")
	private String city;
	@Column(column="signature")
	private String signature;

	/**
	 * The stored profile, or null when there is none.
	 */
	public static UserInfo readFordb() {
		try {
			// findFirst with an unfiltered selector returns the first row, or null on an empty
			// table. A DbException also gives null, so a missing profile and a read failure look
			// the same to the caller.
			return AppServices.getInstance().dbUtils.findFirst(Selector.from(UserInfo.class));
		} catch (DbException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Replaces the stored profile with this one.
	 */
	public void saveTodb() {
		try {
			// Deleting every row before saving is what keeps the table at one row. If save then
			// throws, the exception is only printed, and the table is left empty.
			AppServices.getInstance().dbUtils.deleteAll(UserInfo.class);
			AppServices.getInstance().dbUtils.save(this);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public int getUserid() {
		return userid;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getHeadshot() {
		return headshot;
	}
	public void setHeadshot(String headshot) {
		this.headshot = headshot;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
}
