/*
 * Keeps one entry per chat peer in the xUtils table "chatLog": the peer's name and headshot plus
 * the content and type of the last message. ChatActivity.saveChatLog finds a row by userid before
 * calling saveOrUpdate, so on that path each peer keeps a single row that each new save
 * overwrites.
 */
package com.pellatra.goodfriendapplication.cache;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

@Table(name="chatLog")
public class ChatLog extends BaseEntity{
	@Column(column="userid")
	private int userid;
	@Column(column="name")
	private String name;
	@Column(column="headshot")
	private String headshot;
	@Column(column="content")
	private String content;
	/**
	 * Carries the message type of the saved message; the senders in this package use 1 for text
	 * and 3 for voice.
	 */
	@Column(column="msgtype")
	private int msgtype;
	

	public String getContent() {
		return content;
	}
	public String getHeadshot() {
		return headshot;
	}
	public int getMsgtype() {
		return msgtype;
	}
	public String getName() {
		return name;
	}
	public int getUserid() {
		return userid;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setHeadshot(String headshot) {
		this.headshot = headshot;
	}
	public void setMsgtype(int msgtype) {
		this.msgtype = msgtype;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
	
}
