/*
 * Abstract base whose constructor stores its argument in one static handler string shared by all
 * subclasses, so each new instance replaces the value.
 */
package com.pellatra.goodfriendapplication.protocol;

public abstract class IProtocol {
	public static String	handler;
	public IProtocol(String handler){
		IProtocol.handler= handler;
	}
}
