/*
 * Ids for three configuration integers, each passed to Resources.getInteger to read its value.
 */
package com.baidu.baidulocationdemo;

public final class R$integer
{
	public static final int abc_config_activityDefaultDur = 2131558401;
	public static final int abc_config_activityShortDur = 2131558402;
	public static final int abc_max_action_buttons = 2131558400;

	public R$integer() {}
}
