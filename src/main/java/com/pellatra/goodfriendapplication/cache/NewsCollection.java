/*
 * Maps one row of the xUtils table "collections": an article's id, title, type and image URL.
 */
package com.pellatra.goodfriendapplication.cache;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

@Table(name="collections")
public class NewsCollection extends BaseEntity{
	@Column(column="articleid")
	private int articleid;
	@Column(column="title")
	private String title;
	@Column(column="type")
	private String type;
	/**
	 * The field image_url is stored in the column "image", and its accessors are named getImageUrl
	 * and setImageUrl.
	 */
	@Column(column="image")
	private String image_url;
	
	/**
	 * getId and setId read and write articleid, so code that uses the id through these overrides
	 * gets the article id.
	 */
	@Override
	public int getId() {
		return articleid;
	}
	public String getImageUrl() {
		return image_url;
	}
	public String getTitle() {
		return title;
	}
	public String getType() {
		return type;
	}
	@Override
	public void setId(int articleid) {
		this.articleid = articleid;
	}
	public void setImageUrl(String image_url) {
		this.image_url = image_url;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(String type) {
		this.type = type;
	}
	
}
