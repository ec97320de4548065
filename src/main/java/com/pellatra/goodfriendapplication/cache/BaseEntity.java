/*
 * Shared id field that the cache row classes in this package inherit.
 */
package com.pellatra.goodfriendapplication.cache;

/**
 * Base of the DbUtils rows: the integer primary key "id".
 */
public class BaseEntity {
	protected int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
