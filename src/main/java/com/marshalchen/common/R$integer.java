/*
 * Lists five integer identifiers, each a compile-time constant given its literal where declared,
 * so the class needs no static initializer.
 */
package com.marshalchen.common;

public final class R$integer {
	public static final int abc_config_activityDefaultDur = 2131558401;
	public static final int abc_config_activityShortDur = 2131558402;
	public static final int abc_max_action_buttons = 2131558400;
	public static final int cancel_button_image_alpha = 2131558404;
	public static final int status_bar_notification_info_maxnum = 2131558415;
}
