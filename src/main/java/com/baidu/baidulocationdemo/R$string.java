/*
 * Maps string names to int ids, which getString or a TextView's setText turn into the text for the
 * current locale. The entries include action-bar and search-view descriptions as well as the app's
 * own labels and messages, such as the start and stop texts and the error-code descriptions. The
 * values are compile-time constants copied into callers.
 */
package com.baidu.baidulocationdemo;

public final class R$string
{
	public static final int abc_action_bar_home_description = 2131296256;
	public static final int abc_action_bar_home_description_format = 2131296381;
	public static final int abc_action_bar_home_subtitle_description_format = 2131296382;
	public static final int abc_action_bar_up_description = 2131296257;
	public static final int abc_action_menu_overflow_description = 2131296258;
	public static final int abc_action_mode_done = 2131296259;
	public static final int abc_activity_chooser_view_see_all = 2131296260;
	public static final int abc_activitychooserview_choose_application = 2131296261;
	public static final int abc_searchview_description_clear = 2131296262;
	public static final int abc_searchview_description_query = 2131296263;
	public static final int abc_searchview_description_search = 2131296264;
	public static final int abc_searchview_description_submit = 2131296265;
	public static final int abc_searchview_description_voice = 2131296266;
	public static final int abc_shareactionprovider_share_with = 2131296267;
	public static final int abc_shareactionprovider_share_with_application = 2131296268;
	public static final int abc_toolbar_collapse_description = 2131296384;
	public static final int action_settings = 2131296387;
	public static final int app_name = 2131296390;
	public static final int device_sensor_desc = 2131296407;
	public static final int error_code_desc = 2131296436;
	public static final int error_code_detail = 2131296437;
	public static final int hello_world = 2131296447;
	public static final int hight_accuracy_desc = 2131296449;
	public static final int qa_callback = 2131296499;
	public static final int qa_callback_mail = 2131296500;
	public static final int qa_title = 2131296501;
	public static final int saving_battery_desc = 2131296507;
	/**
	 * setText has an int overload that treats its argument as one of these ids, so passing an
	 * ordinary number raises Resources.NotFoundException when no string has that id.
	 */
	public static final int startlocation = 2131296514;
	public static final int stoplocation = 2131296516;

	public R$string() {}
}
