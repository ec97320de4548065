/*
 * Holds the launcher icon id, a compile-time constant referenced by name.
 */
package com.baidu.baidulocationdemo;

public final class R$mipmap
{
	public static final int ic_launcher = 2130903121;

	public R$mipmap() {}
}
