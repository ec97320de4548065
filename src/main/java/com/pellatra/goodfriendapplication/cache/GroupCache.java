/*
 * Each annotated field becomes a column of the groupCache table. The class offers setters only, so
 * rows built here are filled for saving and cannot be read back through it.
 */
package com.pellatra.goodfriendapplication.cache;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * The first post page of one circle, as raw JSON, keyed by the circle id.
 */
@Table(name="groupCache")
public class GroupCache extends BaseEntity{
	@Column(column="circleid")
	private int circleid;
	@Column(column="json")
	private String json;

	public void setCircleid(int circleid) {
		this.circleid = circleid;
	}
	public void setJson(String json) {
		this.json = json;
	}
}
