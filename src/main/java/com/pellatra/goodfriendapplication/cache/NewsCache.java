/*
 * Each annotated field becomes a column of the newsCache table, with the inherited id as row key.
 * Unlike the other cache rows, both title and json have getters.
 */
package com.pellatra.goodfriendapplication.cache;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * The last article list page of one news catalog, as raw JSON, keyed by the catalog title.
 */
@Table(name="newsCache")
public class NewsCache extends BaseEntity{
	@Column(column="title")
	private String title;
	@Column(column="json")
	private String json;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getJson() {
		return json;
	}
	public void setJson(String json) {
		this.json = json;
	}
}
