/*
 * Holds string identifiers as public static final int fields, with no methods and no mutable
 * state. All but the last four are compile-time constants set in their declarations. The four
 * pull_to_refresh label fields declared at the end are blank finals, given their values by the
 * static initializer.
 */
package com.marshalchen.common;

public final class R$string {
	/**
	 * Values do not rise with declaration order. This field is 2131296256 while the next is
	 * 2131296381, so neighbouring lines say nothing about which values are in use.
	 */
	public static final int abc_action_bar_home_description = 2131296256;
	public static final int abc_action_bar_home_description_format = 2131296381;
	public static final int abc_action_bar_home_subtitle_description_format = 2131296382;
	public static final int abc_action_bar_up_description = 2131296257;
	public static final int abc_action_menu_overflow_description = 2131296258;
	public static final int abc_action_mode_done = 2131296259;
	public static final int abc_activity_chooser_view_see_all = 2131296260;
	public static final int abc_activitychooserview_choose_application = 2131296261;
	public static final int abc_search_hint = 2131296383;
	public static final int abc_searchview_description_clear = 2131296262;
	public static final int abc_searchview_description_query = 2131296263;
	public static final int abc_searchview_description_search = 2131296264;
	public static final int abc_searchview_description_submit = 2131296265;
	public static final int abc_searchview_description_voice = 2131296266;
	public static final int abc_shareactionprovider_share_with = 2131296267;
	public static final int abc_shareactionprovider_share_with_application = 2131296268;
	public static final int abc_toolbar_collapse_description = 2131296384;
	public static final int app_name = 2131296390;
	/**
	 * The nine cube_ptr_ fields run consecutively, in name order, from 2131296370 to 2131296378.
	 */
	public static final int cube_ptr_hours_ago = 2131296370;
	public static final int cube_ptr_last_update = 2131296371;
	public static final int cube_ptr_minutes_ago = 2131296372;
	public static final int cube_ptr_pull_down = 2131296373;
	public static final int cube_ptr_pull_down_to_refresh = 2131296374;
	public static final int cube_ptr_refresh_complete = 2131296375;
	public static final int cube_ptr_refreshing = 2131296376;
	public static final int cube_ptr_release_to_refresh = 2131296377;
	public static final int cube_ptr_seconds_ago = 2131296378;
	/**
	 * The eleven dialog_shower_ fields are consecutive, from 2131296408 to 2131296418.
	 */
	public static final int dialog_shower_download_cancel = 2131296408;
	public static final int dialog_shower_download_error_button = 2131296409;
	public static final int dialog_shower_download_error_message = 2131296410;
	public static final int dialog_shower_download_error_title = 2131296411;
	public static final int dialog_shower_download_finish = 2131296412;
	public static final int dialog_shower_download_title = 2131296413;
	public static final int dialog_shower_negative_button = 2131296414;
	public static final int dialog_shower_notice_current_textview = 2131296415;
	public static final int dialog_shower_notice_prepare_downloading = 2131296416;
	public static final int dialog_shower_notice_title = 2131296417;
	public static final int dialog_shower_positive_button = 2131296418;
	public static final int drop_down_list_footer_default_text = 2131296423;
	public static final int drop_down_list_footer_loading_text = 2131296424;
	public static final int drop_down_list_footer_no_more_text = 2131296425;
	public static final int drop_down_list_header_default_text = 2131296426;
	public static final int drop_down_list_header_loading_text = 2131296427;
	public static final int drop_down_list_header_pull_text = 2131296428;
	public static final int drop_down_list_header_release_text = 2131296429;
	public static final int elv_item_deleted = 2131296432;
	public static final int elv_n_items_deleted = 2131296433;
	public static final int elv_undo = 2131296434;
	public static final int elv_undo_all = 2131296435;
	/**
	 * pull_to_refresh_pull_label (2131296496) and pull_to_refresh_release_label (2131296498) leave
	 * 2131296497 between them. The static block assigns that value to
	 * pull_to_refresh_refreshing_label.
	 */
	public static final int pull_to_refresh_pull_label = 2131296496;
	public static final int pull_to_refresh_release_label = 2131296498;
	public static final int status_bar_notification_info_overflow = 2131296515;
    /**
     * Blank final, set to 2131296493 in the static block. The three footer labels take 2131296493
     * to 2131296495, just below pull_to_refresh_pull_label. Since they are not constant
     * expressions, they cannot serve as switch case labels.
     */
    public static final int pull_to_refresh_footer_pull_label;
    public static final int pull_to_refresh_footer_refreshing_label;
    public static final int pull_to_refresh_footer_release_label;
    public static final int pull_to_refresh_refreshing_label;

    static {
        // This block runs once, on class initialization. The four assignments may come in any
        // order, but each blank final must be assigned exactly once or the class does not compile.
        pull_to_refresh_footer_pull_label = 2131296493;
        pull_to_refresh_footer_refreshing_label = 2131296494;
        pull_to_refresh_footer_release_label = 2131296495;
        pull_to_refresh_refreshing_label = 2131296497;
    }

}
