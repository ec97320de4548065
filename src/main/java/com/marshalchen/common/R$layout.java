/*
 * Holds layout identifiers as public static final int fields, with no methods. Fields given
 * literals in their declarations are compile-time constants. The seven fields declared after
 * vertical_recycler_view have no initializer; they receive their values in the static block, where
 * each must be assigned exactly once.
 */
package com.marshalchen.common;

public final class R$layout {
	/**
	 * The first 25 fields, down to abc_simple_dropdown_hint, run consecutively from 2130968576 to
	 * 2130968600. Later fields skip values, for example bottom_progressbar at 2130968654.
	 */
	public static final int abc_action_bar_title_item = 2130968576;
	public static final int abc_action_bar_up_container = 2130968577;
	public static final int abc_action_bar_view_list_nav_layout = 2130968578;
	public static final int abc_action_menu_item_layout = 2130968579;
	public static final int abc_action_menu_layout = 2130968580;
	public static final int abc_action_mode_bar = 2130968581;
	public static final int abc_action_mode_close_item_material = 2130968582;
	public static final int abc_activity_chooser_view = 2130968583;
	public static final int abc_activity_chooser_view_list_item = 2130968584;
	public static final int abc_alert_dialog_material = 2130968585;
	public static final int abc_dialog_title_material = 2130968586;
	public static final int abc_expanded_menu_layout = 2130968587;
	public static final int abc_list_menu_item_checkbox = 2130968588;
	public static final int abc_list_menu_item_icon = 2130968589;
	public static final int abc_list_menu_item_layout = 2130968590;
	public static final int abc_list_menu_item_radio = 2130968591;
	public static final int abc_popup_menu_item_layout = 2130968592;
	public static final int abc_screen_content_include = 2130968593;
	public static final int abc_screen_simple = 2130968594;
	public static final int abc_screen_simple_overlay_action_mode = 2130968595;
	public static final int abc_screen_toolbar = 2130968596;
	public static final int abc_search_dropdown_item_icons_2line = 2130968597;
	public static final int abc_search_view = 2130968598;
	public static final int abc_select_dialog_material = 2130968599;
	public static final int abc_simple_dropdown_hint = 2130968600;
	public static final int bottom_progressbar = 2130968654;
	public static final int cube_ptr_classic_default_header = 2130968690;
	public static final int cube_ptr_simple_loading = 2130968691;
	public static final int custom_recycler_view_layout = 2130968692;
	public static final int empty_progressbar = 2130968705;
	public static final int horizontal_recycler_view = 2130968730;
	public static final int notification_media_action = 2130968787;
	public static final int notification_media_cancel_action = 2130968788;
	public static final int notification_template_big_media = 2130968789;
	public static final int notification_template_big_media_narrow = 2130968790;
	public static final int notification_template_lines = 2130968791;
	public static final int notification_template_media = 2130968792;
	public static final int notification_template_part_chronometer = 2130968793;
	public static final int notification_template_part_time = 2130968794;
	public static final int progress_update = 2130968823;
	public static final int select_dialog_item_material = 2130968837;
	public static final int select_dialog_multichoice_material = 2130968838;
	public static final int select_dialog_singlechoice_material = 2130968839;
	public static final int support_simple_spinner_dropdown_item = 2130968861;
	public static final int swipeable_ultimate_recycler_view_layout = 2130968864;
	public static final int ultimate_recycler_view_layout = 2130968871;
	public static final int vertical_recycler_view = 2130968873;
	/**
	 * Blank final, assigned 2130968827 in the static block. refresh_header gets 2130968828, so the
	 * two are adjacent in value even though custom_screen is assigned before them.
	 */
	public static final int refresh_footer;
    public static final int refresh_header;
    public static final int custom_screen;
    /**
     * Two blank finals in one declaration. swipe_refresh_layout receives 2130968862 and
     * swipe_refresh_list_more_layout receives 2130968863, just below
     * swipeable_ultimate_recycler_view_layout at 2130968864.
     */
    public static final int swipe_refresh_list_more_layout, swipe_refresh_layout;
    public static final int ultimate_listview_layout;
    public static final int video_loading;

    static {
        // This block runs once, when R$layout initializes. These seven fields are not compile-time
        // constants, so code reading them gets the values set here rather than values copied in
        // when that code was compiled.
        custom_screen = 2130968693;
        refresh_footer = 2130968827;
        refresh_header = 2130968828;
        swipe_refresh_list_more_layout = 2130968863;
        swipe_refresh_layout = 2130968862;
        ultimate_listview_layout = 2130968870;
        video_loading = 2130968874;
    }

}
