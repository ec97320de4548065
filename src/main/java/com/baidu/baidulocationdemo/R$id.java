/*
 * Holds integer ids for views and for action-bar and search-bar parts, used where Android calls
 * such as findViewById take an int rather than a name. Each field is a static final int with a
 * literal initializer, so it is a compile-time constant that Java copies into every class that
 * reads it; a changed value reaches those classes only after they are rebuilt. The class keeps no
 * state and needs no call order.
 */
package com.baidu.baidulocationdemo;

/**
 * Final with only static fields, so it is used as R$id.name and never subclassed; the dollar sign
 * is part of the type name as written.
 */
public final class R$id
{
	/**
	 * Lookups go by the number alone, and findViewById returns null when no view in the searched
	 * hierarchy carries that id.
	 */
	public static final int TextView01 = 2131755647;
	public static final int action_bar = 2131755214;
	public static final int action_bar_activity_content = 2131755008;
	public static final int action_bar_container = 2131755213;
	public static final int action_bar_root = 2131755209;
	public static final int action_bar_spinner = 2131755009;
	public static final int action_bar_subtitle = 2131755186;
	public static final int action_bar_title = 2131755185;
	public static final int action_context_bar = 2131755215;
	public static final int action_menu_divider = 2131755010;
	public static final int action_menu_presenter = 2131755011;
	public static final int action_mode_bar = 2131755211;
	public static final int action_mode_bar_stub = 2131755210;
	public static final int action_mode_close_button = 2131755187;
	public static final int activity_chooser_view_content = 2131755188;
	public static final int addfence = 2131755657;
	public static final int always = 2131755058;
	public static final int beginning = 2131755104;
	public static final int call_back_content = 2131755856;
	public static final int call_back_title = 2131755855;

	public static final int checkbox = 2131755206;
	public static final int collapseActionView = 2131755108;
	public static final int decor_content_parent = 2131755212;
	public static final int default_activity_button = 2131755191;

	public static final int dialog = 2131755151;
	public static final int disableHome = 2131755047;
	public static final int dropdown = 2131755152;
	public static final int edit_query = 2131755216;

	public static final int end = 2131755105;
	public static final int error_code_content = 2131755854;
	public static final int error_code_title = 2131755853;
	public static final int expand_activities_button = 2131755189;

	public static final int expanded_menu = 2131755205;
	public static final int frequence = 2131755654;
	public static final int functionList = 2131755507;
	public static final int geofencelog = 2131755655;
	public static final int geolocation = 2131755656;
	public static final int home = 2131755018;

	public static final int homeAsUp = 2131755048;
	public static final int icon = 2131755193;
	public static final int ifRoom = 2131755109;
	public static final int image = 2131755190;

	public static final int listMode = 2131755044;
	public static final int list_item = 2131755192;
	public static final int main_title = 2131755852;
	public static final int middle = 2131755106;
	public static final int modeinfor = 2131755652;
	public static final int never = 2131755060;

	public static final int none = 2131755049;
	public static final int normal = 2131755045;
	public static final int notifystart = 2131755758;
	public static final int progress_circular = 2131755023;
	public static final int progress_horizontal = 2131755024;
	/**
	 * Radio ids are plain ints; a RadioGroup reports its checked child by such an id, and by -1
	 * when none is checked.
	 */
	public static final int radio = 2131755208;
	public static final int radio_bd09 = 2131755651;
	public static final int radio_bd09ll = 2131755650;
	public static final int radio_device = 2131755646;
	public static final int radio_gcj02 = 2131755649;
	public static final int radio_hight = 2131755644;
	public static final int radio_low = 2131755645;
	/**
	 * The search_ ids differ by small offsets but each must stay distinct, since a view lookup
	 * that meets a duplicate id returns the first match it finds.
	 */
	public static final int search_badge = 2131755218;
	public static final int search_bar = 2131755217;
	public static final int search_button = 2131755219;
	public static final int search_close_btn = 2131755224;
	public static final int search_edit_frame = 2131755220;

	public static final int search_go_btn = 2131755226;
	public static final int search_mag_icon = 2131755221;
	public static final int search_plate = 2131755222;
	public static final int search_src_text = 2131755223;
	public static final int search_voice_btn = 2131755227;
	public static final int selectCoordinates = 2131755648;

	public static final int selectMode = 2131755643;
	public static final int shortcut = 2131755207;
	public static final int showCustom = 2131755050;
	public static final int showHome = 2131755051;
	public static final int showTitle = 2131755052;
	public static final int split_action_bar = 2131755028;
	public static final int submit_area = 2131755225;
	public static final int tabMode = 2131755046;
	public static final int textView1 = 2131755506;
	public static final int textView2 = 2131755642;
	public static final int textView3 = 2131755653;
	public static final int title = 2131755194;

	public static final int up = 2131755032;
	public static final int useLogo = 2131755053;
	public static final int withText = 2131755110;
	public static final int wrap_content = 2131755160;

	/**
	 * No instance is needed to read any member, as every member is static, and an instance made
	 * here has no fields of its own.
	 */
	public R$id() {}
}
