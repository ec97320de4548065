/*
 * Holds integer handles for layout resources, which code passes where the platform inflates a
 * layout by reference. Every value has the 0x7F04 prefix with the entry index in the low 16 bits,
 * so 2130968577 is 0x7F040001, entry 1. The fields are independent constants with no state or call
 * order.
 */
package com.marshalchen.common.uimodule.animation;

/**
 * The dollar sign is part of the class name itself. These compile-time constants are inlined by
 * javac into reading classes, so a renumbered layout is seen by a caller only after that caller is
 * recompiled.
 */
public final class R$layout {
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int nifty_dialog_layout = 2130968785;
    public static final int abc_screen_simple_overlay_action_mode = 2130968595;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int ultimate_listview_layout = 2130968870;
    public static final int slider_render_type_text = 2130968857;
    public static final int slider_render_type_default = 2130968856;
    public static final int ultimate_recycler_view_layout = 2130968871;
    public static final int select_dialog_item_material = 2130968837;
    public static final int refresh_footer = 2130968827;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_dialog_title_material = 2130968586;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int horizontal_recycler_view = 2130968730;
    public static final int swipeback_layout = 2130968865;
    public static final int slide_activity_title_layout = 2130968853;
    public static final int abc_simple_dropdown_hint = 2130968600;
    public static final int swipe_refresh_layout = 2130968862;
    public static final int swipe_refresh_list_more_layout = 2130968863;
    public static final int swipeable_ultimate_recycler_view_layout = 2130968864;
    public static final int vertical_recycler_view = 2130968873;
    public static final int custom_recycler_view_layout = 2130968692;
    public static final int slide_activity_slide_layout = 2130968852;
    public static final int abc_screen_content_include = 2130968593;
    public static final int refresh_header = 2130968828;
    public static final int slider_indicator_layout = 2130968854;
    public static final int bottom_progressbar = 2130968654;
    public static final int notification_template_part_time = 2130968794;
    public static final int patio_patio_add_actions_toolbar = 2130968814;
    public static final int abc_list_menu_item_layout = 2130968590;
    public static final int custom_screen = 2130968693;
    public static final int abc_popup_menu_item_layout = 2130968592;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int notification_media_cancel_action = 2130968788;
    public static final int progress_update = 2130968823;
    public static final int select_dialog_multichoice_material = 2130968838;
    public static final int notification_template_lines = 2130968791;
    public static final int abc_activity_chooser_view = 2130968583;
    /**
     * At 2130968874 this is the largest layout value here, entry 0x012A (298 above the 0x7F040000
     * base).
     */
    public static final int video_loading = 2130968874;
    /**
     * The eight notification layouts, notification_media_action through
     * notification_template_part_time, take the consecutive values 2130968787 to 2130968794.
     */
    public static final int notification_template_big_media = 2130968789;
    public static final int notification_template_big_media_narrow = 2130968790;
    public static final int slider_layout = 2130968855;
    public static final int abc_screen_toolbar = 2130968596;
    public static final int support_simple_spinner_dropdown_item = 2130968861;
    public static final int abc_expanded_menu_layout = 2130968587;
    public static final int abc_screen_simple = 2130968594;
    public static final int abc_list_menu_item_icon = 2130968589;
    public static final int abc_search_view = 2130968598;
    public static final int patio_patio_thumbnail = 2130968817;
    public static final int abc_search_dropdown_item_icons_2line = 2130968597;
    public static final int patio_patio_remove_actions_toolbar = 2130968816;
    public static final int notification_media_action = 2130968787;
    /**
     * The four patio_patio_ layouts occupy 2130968814 to 2130968817, in alphabetical order of
     * their suffixes.
     */
    public static final int patio_patio_layout = 2130968815;
    public static final int cube_ptr_classic_default_header = 2130968690;
    public static final int empty_progressbar = 2130968705;
    public static final int cube_ptr_simple_loading = 2130968691;
    public static final int select_dialog_singlechoice_material = 2130968839;
    public static final int notification_template_media = 2130968792;
    public static final int abc_select_dialog_material = 2130968599;
    public static final int abc_list_menu_item_radio = 2130968591;
    /**
     * 2130968576 is exactly 0x7F040000, entry 0. The 25 abc_ layouts fill 2130968576 through
     * 2130968600 in alphabetical order of their names, ending with abc_simple_dropdown_hint.
     */
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int notification_template_part_chronometer = 2130968793;
    public static final int abc_list_menu_item_checkbox = 2130968588;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
}
