/*
 * Maps dimension resource names to the int identifiers that Android resource lookups take, one
 * public static final int per name, with no methods and no state beyond these constants. Every
 * value shares the high half 0x7f0a, so only the low 16 bits vary between fields. Most fields get
 * their value where they are declared, which makes them compile-time constants that are copied
 * into any class that reads them. Twenty are left blank and filled in by the static initializer at
 * the end, so reads of those go through this class at run time and first trigger its
 * initialization.
 */
package com.marshalchen.ultimateandroiduicomponent;

/**
 * Holds only static members, so it is read as R$dimen.name. Being final it cannot be subclassed,
 * and an instance made through the implicit constructor would hold nothing.
 */
public final class R$dimen {
    /**
     * Worked value: 0x7f0a0010 is 2131361808 in decimal, which is the shared high half 0x7f0a0000
     * (2131361792) plus a low half of 16. Because the top byte 0x7f is below 0x80, the sign bit is
     * clear and every ID in this class is a positive int.
     */
    public static final int abc_action_bar_content_inset_material=0x7f0a0010;
    public static final int abc_action_bar_default_height_material=0x7f0a0001;
    public static final int abc_action_bar_default_padding_material=0x7f0a0002;
    public static final int abc_action_bar_icon_vertical_padding_material=0x7f0a0016;
    public static final int abc_action_bar_navigation_padding_start_material=0x7f0a0011;
    public static final int abc_action_bar_overflow_padding_end_material=0x7f0a0012;
    public static final int abc_action_bar_overflow_padding_start_material=0x7f0a0017;
    public static final int abc_action_bar_progress_bar_size=0x7f0a0003;
    public static final int abc_action_bar_stacked_max_height=0x7f0a0018;
    public static final int abc_action_bar_stacked_tab_max_width=0x7f0a0019;
    public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f0a001a;
    public static final int abc_action_bar_subtitle_top_margin_material=0x7f0a001b;
    public static final int abc_action_button_min_height_material=0x7f0a001c;
    public static final int abc_action_button_min_width_material=0x7f0a001d;
    public static final int abc_action_button_min_width_overflow_material=0x7f0a001e;
    /**
     * This field holds the lowest low half in the class, 0x0000, yet sits in the middle of the
     * list. Fields are ordered by name, not by value, so a field's position says nothing about its
     * number, and adding a name does not shift any other value.
     */
    public static final int abc_alert_dialog_button_bar_height=0x7f0a0000;
    public static final int abc_button_inset_horizontal_material=0x7f0a001f;
    public static final int abc_button_inset_vertical_material=0x7f0a0020;
    public static final int abc_button_padding_horizontal_material=0x7f0a0021;
    public static final int abc_button_padding_vertical_material=0x7f0a0022;
    public static final int abc_config_prefDialogWidth=0x7f0a0006;
    public static final int abc_control_corner_material=0x7f0a0023;
    public static final int abc_control_inset_material=0x7f0a0024;
    public static final int abc_control_padding_material=0x7f0a0025;
    public static final int abc_dialog_list_padding_vertical_material=0x7f0a0026;
    public static final int abc_dialog_min_width_major=0x7f0a0027;
    public static final int abc_dialog_min_width_minor=0x7f0a0028;
    public static final int abc_dialog_padding_material=0x7f0a0029;
    public static final int abc_dialog_padding_top_material=0x7f0a002a;
    /**
     * Each field is an independent key. This one and disabled_alpha_material_dark further down
     * have different names and different values (0x002b against 0x0071), so changing one leaves
     * the other untouched.
     */
    public static final int abc_disabled_alpha_material_dark=0x7f0a002b;
    public static final int abc_disabled_alpha_material_light=0x7f0a002c;
    public static final int abc_dropdownitem_icon_width=0x7f0a002d;
    public static final int abc_dropdownitem_text_padding_left=0x7f0a002e;
    public static final int abc_dropdownitem_text_padding_right=0x7f0a002f;
    public static final int abc_edit_text_inset_bottom_material=0x7f0a0030;
    public static final int abc_edit_text_inset_horizontal_material=0x7f0a0031;
    public static final int abc_edit_text_inset_top_material=0x7f0a0032;
    public static final int abc_floating_window_z=0x7f0a0033;
    public static final int abc_list_item_padding_horizontal_material=0x7f0a0034;
    public static final int abc_panel_menu_list_width=0x7f0a0035;
    public static final int abc_search_view_preferred_width=0x7f0a0036;
    public static final int abc_search_view_text_min_width=0x7f0a0007;
    public static final int abc_switch_padding=0x7f0a0015;
    public static final int abc_text_size_body_1_material=0x7f0a0037;
    public static final int abc_text_size_body_2_material=0x7f0a0038;
    public static final int abc_text_size_button_material=0x7f0a0039;
    public static final int abc_text_size_caption_material=0x7f0a003a;
    public static final int abc_text_size_display_1_material=0x7f0a003b;
    public static final int abc_text_size_display_2_material=0x7f0a003c;
    public static final int abc_text_size_display_3_material=0x7f0a003d;
    public static final int abc_text_size_display_4_material=0x7f0a003e;
    public static final int abc_text_size_headline_material=0x7f0a003f;
    public static final int abc_text_size_large_material=0x7f0a0040;
    public static final int abc_text_size_medium_material=0x7f0a0041;
    public static final int abc_text_size_menu_material=0x7f0a0042;
    public static final int abc_text_size_small_material=0x7f0a0043;
    public static final int abc_text_size_subhead_material=0x7f0a0044;
    public static final int abc_text_size_subtitle_material_toolbar=0x7f0a0004;
    public static final int abc_text_size_title_material=0x7f0a0045;
    public static final int abc_text_size_title_material_toolbar=0x7f0a0005;
    public static final int action_button_content_margin=0x7f0a0046;
    public static final int action_button_margin=0x7f0a0047;
    public static final int action_button_size=0x7f0a0048;
    public static final int action_menu_radius=0x7f0a0049;
    public static final int activity_horizontal_margin=0x7f0a0013;
    public static final int activity_vertical_margin=0x7f0a004a;
    public static final int blue_sub_action_button_content_margin=0x7f0a004d;
    public static final int blue_sub_action_button_size=0x7f0a004e;
    /**
     * First of the blank finals. With no initializer it is not a constant variable, so javac does
     * not copy its value into callers and it cannot appear as a case label in a switch. The first
     * read from another class triggers initialization of R$dimen, and its value, 0x7f0a005e, comes
     * from the static block below.
     */
    public static final int circular_progress_stroke_width;
    public static final int default_circle_indicator_radius;
    public static final int default_circle_indicator_stroke_width;
    public static final int default_line_indicator_gap_width;
    public static final int default_line_indicator_line_width;
    public static final int default_line_indicator_stroke_width;
    public static final int default_title_indicator_clip_padding;
    public static final int default_title_indicator_footer_indicator_height;
    public static final int default_title_indicator_footer_indicator_underline_padding;
    public static final int default_title_indicator_footer_line_height;
    public static final int default_title_indicator_footer_padding;
    public static final int default_title_indicator_text_size;
    public static final int default_title_indicator_title_padding;
    public static final int default_title_indicator_top_padding;
    public static final int dialog_fixed_height_major=0x7f0a0008;
    public static final int dialog_fixed_height_minor=0x7f0a0009;
    public static final int dialog_fixed_width_major=0x7f0a000a;
    public static final int dialog_fixed_width_minor=0x7f0a000b;
    public static final int disabled_alpha_material_dark=0x7f0a0071;
    public static final int disabled_alpha_material_light=0x7f0a0072;
    public static final int drop_down_list_footer_button_height=0x7f0a0073;
    public static final int drop_down_list_footer_button_margin_left=0x7f0a0074;
    public static final int drop_down_list_footer_progress_bar_height=0x7f0a0075;
    public static final int drop_down_list_header_padding_bottom=0x7f0a0076;
    public static final int drop_down_list_header_padding_top=0x7f0a0077;
    public static final int drop_down_list_header_progress_bar_height=0x7f0a0078;
    /**
     * A blank final like the indicator group above. The static block sets it to 0x7f0a0079, which
     * falls between drop_down_list_header_progress_bar_height (0x0078) and elv_touch_slop
     * (0x007a).
     */
    public static final int drop_down_list_header_release_min_distance;
    public static final int elv_touch_slop;
    public static final int elv_undo_bottom_offset;
    /**
     * Initialized in place, so this is a compile-time constant. Classes that reference it hold a
     * copy of 0x7f0a007c, and a new value here only reaches them once they are compiled again.
     */
    public static final int fab_actions_spacing=0x7f0a007c;
    public static final int fab_icon_size=0x7f0a007d;
    public static final int fab_min_significant_scroll=0x7f0a007e;
    public static final int fab_mini_shadow_size=0x7f0a007f;
    public static final int fab_plus_icon_size=0x7f0a0080;
    public static final int fab_plus_icon_stroke=0x7f0a0081;
    public static final int fab_shadow_offset=0x7f0a0082;
    public static final int fab_shadow_radius=0x7f0a0083;
    public static final int fab_shadow_size=0x7f0a0084;
    public static final int fab_size_mini=0x7f0a0085;
    public static final int fab_size_normal=0x7f0a0086;
    public static final int fab_stroke_width=0x7f0a0087;
    public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f0a008f;
    public static final int menu_circle_action_button_margin=0x7f0a0092;
    public static final int mm_up_arrow_margin=0x7f0a0093;
    /**
     * Three more blank finals. Their values, 0x0094 to 0x0096, are assigned at the end of the
     * static block.
     */
    public static final int multi_image_select_folder_cover_size;
    public static final int multi_image_select_image_size;
    public static final int multi_image_select_space_size;
    public static final int notification_large_icon_height=0x7f0a0097;
    public static final int notification_large_icon_width=0x7f0a0098;
    public static final int notification_subtext_size=0x7f0a0099;
    public static final int radius_large=0x7f0a00a0;
    public static final int radius_medium=0x7f0a00a1;
    public static final int radius_small=0x7f0a00a2;
    public static final int red_action_button_content_margin=0x7f0a00a3;
    public static final int red_action_button_content_size=0x7f0a00a4;
    public static final int red_action_button_margin=0x7f0a00a5;
    public static final int red_action_button_size=0x7f0a00a6;
    public static final int red_action_menu_radius=0x7f0a00a7;
    public static final int showcase_action_bar_offset=0x7f0a00b1;
    public static final int showcase_button_margin=0x7f0a00b2;
    public static final int showcase_radius=0x7f0a00b3;
    public static final int showcase_radius_inner=0x7f0a00b4;
    public static final int showcase_radius_outer=0x7f0a00b5;
    public static final int showcase_text_padding=0x7f0a00b6;
    public static final int sub_action_button_content_margin=0x7f0a00ba;
    public static final int sub_action_button_size=0x7f0a00bb;
    /**
     * Last declaration. Its low half, 0x00c3 (195), is the largest in the class.
     */
    public static final int triangle_dp=0x7f0a00c3;

    static {
        // Runs once when the JVM initializes the class, before any of these fields can be read
        // from outside it. Java's definite-assignment rules require each blank final above to be
        // set here exactly once. Removing a line, or declaring a new blank field without adding
        // its assignment, stops the class from compiling, and assigning a field that already has
        // an initializer is also rejected.
        circular_progress_stroke_width=0x7f0a005e;
        default_circle_indicator_radius=0x7f0a005f;
        default_circle_indicator_stroke_width=0x7f0a0060;
        default_line_indicator_gap_width=0x7f0a0061;
        default_line_indicator_line_width=0x7f0a0062;
        default_line_indicator_stroke_width=0x7f0a0063;
        default_title_indicator_clip_padding=0x7f0a0066;
        default_title_indicator_footer_indicator_height=0x7f0a0067;
        default_title_indicator_footer_indicator_underline_padding=0x7f0a0068;
        default_title_indicator_footer_line_height=0x7f0a0069;
        default_title_indicator_footer_padding=0x7f0a006a;
        default_title_indicator_text_size=0x7f0a006b;
        default_title_indicator_title_padding=0x7f0a006c;
        default_title_indicator_top_padding=0x7f0a006d;
        drop_down_list_header_release_min_distance=0x7f0a0079;
        // Worked value: 0x7f0a007a is 2131361914, which is the shared high half 2131361792 plus
        // 122.
        elv_touch_slop=0x7f0a007a;
        elv_undo_bottom_offset=0x7f0a007b;
        multi_image_select_folder_cover_size=0x7f0a0094;
        multi_image_select_image_size=0x7f0a0095;
        multi_image_select_space_size=0x7f0a0096;
    }
}
