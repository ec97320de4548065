/*
 * Maps integer resource names to int values. Five are blank finals set in the static block; the
 * others are constant fields copied into readers at compile time.
 */
package com.marshalchen.ultimateandroiduicomponent;

public final class R$integer {

    public static final int default_circle_indicator_orientation;
    public static final int default_title_indicator_footer_indicator_style;
    public static final int default_title_indicator_line_position;
    public static final int default_underline_indicator_fade_delay;
    public static final int default_underline_indicator_fade_length;
    public static final int status_bar_notification_info_maxnum = 2131558415;
    public static final int abc_config_activityDefaultDur = 2131558401;
    public static final int abc_config_activityShortDur = 2131558402;
    public static final int abc_max_action_buttons = 2131558400;
    public static final int cancel_button_image_alpha = 2131558404;

    static {
        // Assigns the five blank finals once, at class initialization. Each must appear here
        // exactly once or the class fails to compile.
        default_circle_indicator_orientation = 2131558405;
        default_title_indicator_footer_indicator_style = 2131558406;
        default_title_indicator_line_position = 2131558407;
        default_underline_indicator_fade_delay = 2131558409;
        default_underline_indicator_fade_length = 2131558410;
    }
}
