/*
 * Each annotated field becomes a column of the myCommentCache table. Title and userid have setters
 * only, while json has both, so a loaded row exposes just its cached text.
 */
package com.pellatra.goodfriendapplication.cache;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * The last page of one "my comments" tab of a user, as raw JSON, keyed by tab title and userid.
 */
@Table(name="myCommentCache")
public class MyCommentCache extends BaseEntity{
	@Column(column="title")
	private String title;
	@Column(column="userid")
	private int userid;
	@Column(column="json")
	private String json;

	public void setTitle(String title) {
		this.title = title;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	public String getJson() {
		return json;
	}
	public void setJson(String json) {
		this.json = json;
	}
}
