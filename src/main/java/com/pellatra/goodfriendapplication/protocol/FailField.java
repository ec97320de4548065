/*
 * Declares a class holding a single private string field and nothing else.
 */
package com.pellatra.goodfriendapplication.protocol;

public class FailField {
	private String	data;
}
