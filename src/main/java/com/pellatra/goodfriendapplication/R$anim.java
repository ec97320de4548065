/*
 * Holds int identifiers for the app's animation resources, one public static final constant per
 * animation name, with no behaviour of its own. The values run without gaps from 2131034112 upward
 * in the order the names are listed, so each entry is the first value plus its position in the
 * list. None of them collides with the array or bool identifiers in the same package.
 */
package com.pellatra.goodfriendapplication;

public final class R$anim {
    /**
     * Each initializer is a compile-time constant, so Java copies the number into every class that
     * reads it. Editing a value here leaves already compiled callers holding the old number, so
     * those callers must be rebuilt together with this class.
     */
    public static final int abc_fade_in = 2131034112;
    public static final int abc_fade_out = 2131034113;
    public static final int abc_grow_fade_in_from_bottom = 2131034114;
    public static final int abc_popup_enter = 2131034115;
    public static final int abc_popup_exit = 2131034116;
    public static final int abc_shrink_fade_out_from_bottom = 2131034117;
    public static final int abc_slide_in_bottom = 2131034118;
    public static final int abc_slide_in_top = 2131034119;
    public static final int abc_slide_out_bottom = 2131034120;
    public static final int abc_slide_out_top = 2131034121;
    public static final int ac_transition_appear_bottom_right_in = 2131034122;
    public static final int ac_transition_appear_bottom_right_out = 2131034123;
    public static final int ac_transition_appear_top_left_in = 2131034124;
    public static final int ac_transition_appear_top_left_out = 2131034125;
    public static final int ac_transition_disappear_bottom_right_in = 2131034126;
    public static final int ac_transition_disappear_bottom_right_out = 2131034127;
    public static final int ac_transition_disappear_top_left_in = 2131034128;
    public static final int ac_transition_disappear_top_left_out = 2131034129;
    public static final int ac_transition_fade_in = 2131034130;
    public static final int ac_transition_fade_out = 2131034131;
    public static final int ac_transition_flip_horizontal_in = 2131034132;
    public static final int ac_transition_flip_horizontal_out = 2131034133;
    public static final int ac_transition_flip_vertical_in = 2131034134;
    public static final int ac_transition_flip_vertical_out = 2131034135;
    public static final int ac_transition_unzoom_in = 2131034136;
    public static final int ac_transition_unzoom_out = 2131034137;
    /**
     * Values must stay distinct, because any code that holds only the int has no other way to tell
     * two names apart.
     */
    public static final int bottomitem_in = 2131034138;
    public static final int chat_voice_background = 2131034139;
    public static final int cycle_5 = 2131034140;
    public static final int dialog_main_hide_amination = 2131034141;
    public static final int dialog_main_show_amination = 2131034142;
    public static final int dialog_root_hide_amin = 2131034143;
    public static final int dialog_root_show_amin = 2131034144;
    public static final int do_nothing = 2131034145;
    public static final int elv_popup_hide = 2131034146;
    public static final int elv_popup_show = 2131034147;
    public static final int pocket_interpolator = 2131034148;
    public static final int progress_indeterminate_animation = 2131034149;
    public static final int ripple_zoom = 2131034150;
    public static final int sb__bottom_in = 2131034151;
    public static final int sb__bottom_out = 2131034152;
    public static final int sb__top_in = 2131034153;
    public static final int sb__top_out = 2131034154;
    public static final int shake = 2131034155;
    public static final int slide_down = 2131034156;
    /**
     * Worked example of the spacing: slide_up sits 45 entries after abc_fade_in, so its value is
     * 2131034112 + 45 = 2131034157.
     */
    public static final int slide_up = 2131034157;
    public static final int slide_up_short = 2131034158;
    public static final int snackbar_hide_animation = 2131034159;
    public static final int snackbar_show_animation = 2131034160;
    public static final int zoomin = 2131034161;
    public static final int zoomout = 2131034162;

    /**
     * The constructor builds an object with no state. Every member is static, so the constants are
     * read through the class name.
     */
    public R$anim() {
    }
}
