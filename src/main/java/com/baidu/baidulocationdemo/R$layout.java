/*
 * Lists layout ids that an activity passes to setContentView or to a LayoutInflater to build its
 * view tree. The abc_ entries and the app's own layouts (activity_main, function_list, location,
 * notify, quest_activity) sit in one class and are referenced the same way. As with the other id
 * classes here, the values are compile-time constants copied into callers.
 */
package com.baidu.baidulocationdemo;

public final class R$layout
{
	public static final int abc_action_bar_title_item = 2130968576;
	public static final int abc_action_bar_up_container = 2130968577;
	public static final int abc_action_bar_view_list_nav_layout = 2130968578;
	public static final int abc_action_menu_item_layout = 2130968579;
	public static final int abc_action_menu_layout = 2130968580;
	public static final int abc_action_mode_bar = 2130968581;
	public static final int abc_action_mode_close_item_material = 2130968582;
	public static final int abc_activity_chooser_view = 2130968583;
	public static final int abc_activity_chooser_view_list_item = 2130968584;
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
	public static final int abc_simple_dropdown_hint = 2130968600;
	/**
	 * Inflating one of these creates the views whose ids appear in R$id, and only then can
	 * findViewById locate them; before setContentView an activity's lookup finds nothing.
	 */
	public static final int activity_main = 2130968632;
	public static final int function_list = 2130968715;
	public static final int location = 2130968747;
	public static final int notify = 2130968795;
	public static final int quest_activity = 2130968824;
	public static final int support_simple_spinner_dropdown_item = 2130968861;

	public R$layout() {}
}
