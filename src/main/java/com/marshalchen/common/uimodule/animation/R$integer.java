/*
 * Holds handles for integer resources rather than the configured integers themselves. Every value
 * carries the 0x7F0D prefix: abc_max_action_buttons at 2131558400 is entry 0, and 2131558401 is
 * entry 1.
 */
package com.marshalchen.common.uimodule.animation;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131558401;
    public static final int abc_max_action_buttons = 2131558400;
    public static final int status_bar_notification_info_maxnum = 2131558415;
    public static final int spb_default_sections_count = 2131558414;
    public static final int spb_default_interpolator = 2131558413;
    public static final int abc_config_activityShortDur = 2131558402;
    public static final int cancel_button_image_alpha = 2131558404;
}
