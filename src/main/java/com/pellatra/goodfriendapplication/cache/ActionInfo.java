/*
 * Maps one row of the xUtils table "actioninfo" to an object, with each annotated field stored in
 * the column of the same name. The library's database helper reads and writes these fields. The
 * fields are public and also have plain getters and setters, so callers may use either way.
 * Nothing here checks or converts a value.
 */
package com.pellatra.goodfriendapplication.cache;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "actioninfo")
public class ActionInfo extends BaseEntity{
	@Column(column = "actionid")
	public String actionid;
	@Column(column = "title")
	public String title;
	@Column(column = "nickname")
	public String nickname;
	@Column(column = "userid")
	public int userid;
	@Column(column = "indexingimages")
	public String indexingimages;
	@Column(column = "createdatetime")
	public String createdatetime;
	@Column(column = "actiondatetime")
	public String actiondatetime;
	@Column(column = "joinnum")
	public int joinnum;
	@Column(column = "peoplenum")
	public int peoplenum;
	@Column(column = "address")
	public String address;

	public String getActiondatetime() {
		return actiondatetime;
	}

	public String getActionid() {
		return actionid;
	}

	public String getAddress() {
		return address;
	}

	public String getCreatedatetime() {
		return createdatetime;
	}

	public String getIndexingimages() {
		return indexingimages;
	}

	public int getJoinnum() {
		return joinnum;
	}

	public String getNickname() {
		return nickname;
	}

	public int getPeoplenum() {
		return peoplenum;
	}

	public String getTitle() {
		return title;
	}

	public int getUserid() {
		return userid;
	}

	public void setActiondatetime(String actiondatetime) {
		this.actiondatetime = actiondatetime;
	}

	public void setActionid(String actionid) {
		this.actionid = actionid;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCreatedatetime(String createdatetime) {
		this.createdatetime = createdatetime;
	}

	public void setIndexingimages(String indexingimages) {
		this.indexingimages = indexingimages;
	}

	public void setJoinnum(int joinnum) {
		this.joinnum = joinnum;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPeoplenum(int peoplenum) {
		this.peoplenum = peoplenum;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}
}
