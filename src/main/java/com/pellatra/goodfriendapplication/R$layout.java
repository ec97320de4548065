/*
 * Maps each layout resource name to the int ID that Android calls such as Activity.setContentView
 * and LayoutInflater.inflate take to find and inflate that layout. There are no methods and no
 * shared state: any class that names a layout reads one of these constants and hands it to the
 * platform. All 299 values share the upper half 0x7f04, and the lower half rises by one per
 * constant, from 0x0000 to 0x012a, as the names rise in character-code order. Each field is a
 * static final int with a literal value, so Java copies the number into every class that reads it,
 * and a changed value reaches those callers only after they are rebuilt.
 */
package com.pellatra.goodfriendapplication;

/**
 * Only static fields live here, so callers read each ID as R$layout.name without making an
 * instance, and final stops the class from being subclassed. The upper half 0x7f04 differs from
 * those in the menu, mipmap and raw tables (0x7f11, 0x7f03, 0x7f08), so no layout ID equals an ID
 * in any of them.
 */
public final class R$layout {

	/**
	 * First entry, offset 0x0000. When the int is printed or shown in a debugger, 0x7f040000
	 * appears as 2130968576, and each later constant is that number plus its offset, so
	 * abc_action_bar_up_container is 2130968577. No value in the table is 0, which Android treats
	 * as meaning no resource.
	 */
	public static final int abc_action_bar_title_item = 0x7f040000;
	public static final int abc_action_bar_up_container = 0x7f040001;
	public static final int abc_action_bar_view_list_nav_layout = 0x7f040002;
	public static final int abc_action_menu_item_layout = 0x7f040003;
	public static final int abc_action_menu_layout = 0x7f040004;
	public static final int abc_action_mode_bar = 0x7f040005;
	public static final int abc_action_mode_close_item_material = 0x7f040006;
	public static final int abc_activity_chooser_view = 0x7f040007;
	public static final int abc_activity_chooser_view_list_item = 0x7f040008;
	public static final int abc_alert_dialog_material = 0x7f040009;
	public static final int abc_dialog_title_material = 0x7f04000a;
	public static final int abc_expanded_menu_layout = 0x7f04000b;
	public static final int abc_list_menu_item_checkbox = 0x7f04000c;
	public static final int abc_list_menu_item_icon = 0x7f04000d;
	public static final int abc_list_menu_item_layout = 0x7f04000e;
	public static final int abc_list_menu_item_radio = 0x7f04000f;
	public static final int abc_popup_menu_item_layout = 0x7f040010;
	public static final int abc_screen_content_include = 0x7f040011;
	public static final int abc_screen_simple = 0x7f040012;
	public static final int abc_screen_simple_overlay_action_mode = 0x7f040013;
	public static final int abc_screen_toolbar = 0x7f040014;
	public static final int abc_search_dropdown_item_icons_2line = 0x7f040015;
	public static final int abc_search_view = 0x7f040016;
	public static final int abc_select_dialog_material = 0x7f040017;
	public static final int abc_simple_dropdown_hint = 0x7f040018;
	/**
	 * The abc_ names come before the ac_ names because 'b' is below 'c'. ac_detiels_item at 0x1c
	 * comes before account_collection_toolbar at 0x1d because the underscore (0x5f) is below every
	 * lowercase letter.
	 */
	public static final int ac_detiels_bar = 0x7f040019;
	public static final int ac_detiels_h_textviews = 0x7f04001a;
	public static final int ac_detiels_header = 0x7f04001b;
	public static final int ac_detiels_item = 0x7f04001c;
	public static final int account_collection_toolbar = 0x7f04001d;
	public static final int account_info = 0x7f04001e;
	public static final int account_info_below = 0x7f04001f;
	public static final int account_info_below_listview_item = 0x7f040020;
	public static final int account_info_header = 0x7f040021;
	public static final int account_info_mid = 0x7f040022;
	public static final int account_listview_item = 0x7f040023;
	public static final int account_toolbar = 0x7f040024;
	public static final int action_page_bottom = 0x7f040025;
	/**
	 * The activity_ constants run from offset 0x26 to 0x49, which is 36 IDs. Passing one to
	 * Activity.setContentView inflates that layout as the activity's whole content view and
	 * replaces any view set before it.
	 */
	public static final int activity_account_revise = 0x7f040026;
	public static final int activity_action_page = 0x7f040027;
	public static final int activity_add_friend_msg = 0x7f040028;
	public static final int activity_app_message = 0x7f040029;
	public static final int activity_background = 0x7f04002a;
	public static final int activity_chat = 0x7f04002b;
	public static final int activity_check_user_info = 0x7f04002c;
	public static final int activity_circle_comment = 0x7f04002d;
	public static final int activity_comment_details = 0x7f04002e;
	public static final int activity_community = 0x7f04002f;
	public static final int activity_detiels = 0x7f040030;
	public static final int activity_group = 0x7f040031;
	public static final int activity_guide = 0x7f040032;
	public static final int activity_home = 0x7f040033;
	public static final int activity_home_teach = 0x7f040034;
	public static final int activity_html_pager = 0x7f040035;
	public static final int activity_launcher = 0x7f040036;
	public static final int activity_login = 0x7f040037;
	public static final int activity_main = 0x7f040038;
	/**
	 * Names that differ only by a _b suffix, as here, are separate resources whose IDs are one
	 * apart (0x39 and 0x3a). Which of the two gets inflated depends only on the constant the
	 * caller passes.
	 */
	public static final int activity_message_details = 0x7f040039;
	public static final int activity_message_details_b = 0x7f04003a;
	public static final int activity_multi_photo = 0x7f04003b;
	public static final int activity_my_chats = 0x7f04003c;
	public static final int activity_my_collection = 0x7f04003d;
	public static final int activity_my_comment = 0x7f04003e;
	public static final int activity_my_friends = 0x7f04003f;
	public static final int activity_my_topic = 0x7f040040;
	public static final int activity_news = 0x7f040041;
	public static final int activity_page = 0x7f040042;
	public static final int activity_photo = 0x7f040043;
	public static final int activity_posting = 0x7f040044;
	public static final int activity_setting = 0x7f040045;
	public static final int activity_shop = 0x7f040046;
	public static final int activity_shop_web = 0x7f040047;
	public static final int activity_single_topic = 0x7f040048;
	public static final int activity_web = 0x7f040049;
	public static final int arc_menu_arc_menu = 0x7f04004a;
	public static final int arc_menu_ray_menu = 0x7f04004b;
	public static final int aricle_list = 0x7f04004c;
	public static final int bg_gridview_item = 0x7f04004d;
	public static final int bottom_progressbar = 0x7f04004e;
	public static final int calendar_month = 0x7f04004f;
	public static final int calendar_week = 0x7f040050;
	public static final int card_swiped_std_card_inner = 0x7f040051;
	public static final int change_account = 0x7f040052;
	/**
	 * The four chat row layouts, left and right each with a _b variant, hold 0x53 to 0x56. When a
	 * row is inflated with LayoutInflater.inflate(id, parent, false), the parent supplies layout
	 * parameters but does not receive the row, and the list view adds the row itself.
	 */
	public static final int chat_listview_left_item = 0x7f040053;
	public static final int chat_listview_left_item_b = 0x7f040054;
	public static final int chat_listview_right_item = 0x7f040055;
	public static final int chat_listview_right_item_b = 0x7f040056;
	public static final int chat_listview_top_item = 0x7f040057;
	public static final int chat_radio_layout = 0x7f040058;
	public static final int check_info_below = 0x7f040059;
	public static final int check_info_header = 0x7f04005a;
	public static final int collection_item = 0x7f04005b;
	public static final int color_selector = 0x7f04005c;
	public static final int comment_area = 0x7f04005d;
	public static final int comment_area_b = 0x7f04005e;
	public static final int comment_details = 0x7f04005f;
	/**
	 * comment_details1 at 0x60 sits between comment_details at 0x5f and comment_details_header at
	 * 0x61, because the digit 1 (0x31) sorts below the underscore.
	 */
	public static final int comment_details1 = 0x7f040060;
	public static final int comment_details_header = 0x7f040061;
	public static final int comment_details_item = 0x7f040062;
	public static final int comment_edit = 0x7f040063;
	public static final int comment_edit_small = 0x7f040064;
	public static final int comment_edit_small_emoji = 0x7f040065;
	public static final int comment_edit_small_emoji_b = 0x7f040066;
	public static final int comment_list_item = 0x7f040067;
	public static final int comment_list_item_b = 0x7f040068;
	public static final int comment_list_reply_item = 0x7f040069;
	public static final int comment_list_reply_item_b = 0x7f04006a;
	public static final int community_listview = 0x7f04006b;
	public static final int community_listview_header = 0x7f04006c;
	public static final int community_listview_item = 0x7f04006d;
	public static final int community_toolbar = 0x7f04006e;
	/**
	 * The double underscore is part of the name as written and has to be typed exactly. crop__
	 * names sort before cropper_image_view because the underscore is below 'p'.
	 */
	public static final int crop__activity_crop = 0x7f04006f;
	public static final int crop__layout_done_cancel = 0x7f040070;
	public static final int cropper_image_view = 0x7f040071;
	public static final int cube_ptr_classic_default_header = 0x7f040072;
	public static final int cube_ptr_simple_loading = 0x7f040073;
	public static final int custom_recycler_view_layout = 0x7f040074;
	public static final int custom_screen = 0x7f040075;
	public static final int datepicklayout = 0x7f040076;
	public static final int defalut_layout = 0x7f040077;
	public static final int default_toolbar = 0x7f040078;
	public static final int dialog = 0x7f040079;
	public static final int dialog_record = 0x7f04007a;
	public static final int drop_down_list_footer = 0x7f04007b;
	public static final int drop_down_list_header = 0x7f04007c;
	public static final int elv_undo_popup = 0x7f04007d;
	public static final int emojicon_grid = 0x7f04007e;
	public static final int emojicon_item = 0x7f04007f;
	public static final int emojicons = 0x7f040080;
	public static final int empty_progressbar = 0x7f040081;
	public static final int fab__header_container = 0x7f040082;
	public static final int fab__listview_container = 0x7f040083;
	public static final int fab__scrollview_container = 0x7f040084;
	public static final int fab__webview_container = 0x7f040085;
	public static final int flipper = 0x7f040086;
	/**
	 * The fragment_ layouts sit at 0x87 to 0x8a. An ID like these can be inflated in
	 * Fragment.onCreateView and returned there as the fragment's view.
	 */
	public static final int fragment_about = 0x7f040087;
	public static final int fragment_dielfragment = 0x7f040088;
	public static final int fragment_feedback = 0x7f040089;
	public static final int fragment_setting = 0x7f04008a;
	public static final int function_list = 0x7f04008b;
	public static final int getui_notification = 0x7f04008c;
	/**
	 * The three grid cell layouts hold consecutive values 0x7f04008d, 0x7f04008e and 0x7f04008f.
	 * The values follow name order only and carry no grid size, so code picks among them by
	 * constant name and not by arithmetic on the number.
	 */
	public static final int gridview_1x1_item = 0x7f04008d;
	public static final int gridview_2x2_item = 0x7f04008e;
	public static final int gridview_3x3_item = 0x7f04008f;
	public static final int group_commet_item = 0x7f040090;
	public static final int group_commet_item_b = 0x7f040091;
	public static final int group_commets_end = 0x7f040092;
	public static final int group_header = 0x7f040093;
	public static final int group_layout = 0x7f040094;
	public static final int group_listview_item = 0x7f040095;
	public static final int group_reply_commet_item = 0x7f040096;
	public static final int group_toolbar = 0x7f040097;
	public static final int group_top = 0x7f040098;
	public static final int group_top_item = 0x7f040099;
	public static final int horizontal_recycler_view = 0x7f04009a;
	public static final int htmlpager = 0x7f04009b;
	public static final int image_indicator_layout = 0x7f04009c;
	public static final int imageslider = 0x7f04009d;
	public static final int increment_popup_dialog = 0x7f04009e;
	public static final int input_edit = 0x7f04009f;
	public static final int instapaper_strings = 0x7f0400a0;
	public static final int intro_layout = 0x7f0400a1;
	public static final int intro_layout2 = 0x7f0400a2;
	public static final int list_filter_index_bar_view = 0x7f0400a3;
	public static final int list_filter_preview_view = 0x7f0400a4;
	public static final int list_filter_row_view = 0x7f0400a5;
	public static final int list_filter_section_row_view = 0x7f0400a6;
	public static final int listbuddies = 0x7f0400a7;
	public static final int listbuddies_gap = 0x7f0400a8;
	public static final int listview_nomore_item = 0x7f0400a9;
	public static final int load_failed = 0x7f0400aa;
	public static final int location = 0x7f0400ab;
	public static final int login = 0x7f0400ac;
	public static final int login_bottom = 0x7f0400ad;
	public static final int login_header = 0x7f0400ae;
	public static final int login_header_1 = 0x7f0400af;
	public static final int login_mid = 0x7f0400b0;
	public static final int material_basic_buttons_card = 0x7f0400b1;
	public static final int material_basic_image_buttons_card_layout = 0x7f0400b2;
	public static final int material_basic_list_card_layout = 0x7f0400b3;
	public static final int material_big_image_card_layout = 0x7f0400b4;
	public static final int material_image_with_buttons_card = 0x7f0400b5;
	public static final int material_small_image_card = 0x7f0400b6;
	public static final int material_tab = 0x7f0400b7;
	public static final int material_tab_icon = 0x7f0400b8;
	public static final int material_welcome_card_layout = 0x7f0400b9;
	public static final int menu_animation_main_promoted_action_button = 0x7f0400ba;
	public static final int menu_animation_promoted_action_button = 0x7f0400bb;
	public static final int menu_item_progress = 0x7f0400bc;
	public static final int menu_item_progress_large = 0x7f0400bd;
	public static final int message_listview = 0x7f0400be;
	public static final int message_listview_item = 0x7f0400bf;
	public static final int message_toolbar = 0x7f0400c0;
	public static final int msg_article_reply = 0x7f0400c1;
	public static final int multi_image_select_activity_default = 0x7f0400c2;
	public static final int multi_image_select_cmp_customer_actionbar = 0x7f0400c3;
	public static final int multi_image_select_fragment_multi_image = 0x7f0400c4;
	public static final int multi_image_select_list_item_camera = 0x7f0400c5;
	public static final int multi_image_select_list_item_folder = 0x7f0400c6;
	public static final int multi_image_select_list_item_image = 0x7f0400c7;
	public static final int my_chat_listview_item = 0x7f0400c8;
	public static final int my_comment_listview_item = 0x7f0400c9;
	public static final int mychat_listview_item = 0x7f0400ca;
	public static final int news_item_extend = 0x7f0400cb;
	/**
	 * The four news row layouts run from 0xcc to 0xcf. The first has no digit suffix, so the one
	 * after it is news_listview_item2, and no news_listview_item1 exists.
	 */
	public static final int news_listview_item = 0x7f0400cc;
	public static final int news_listview_item2 = 0x7f0400cd;
	public static final int news_listview_item3 = 0x7f0400ce;
	public static final int news_listview_item4 = 0x7f0400cf;
	public static final int news_toolbar = 0x7f0400d0;
	public static final int nifty_dialog_layout = 0x7f0400d1;
	/**
	 * The notification_ layouts span 0xd2 to 0xda. A layout shown through RemoteViews may hold
	 * only view classes that RemoteViews supports, and any other view makes inflation fail when
	 * the remote view is applied.
	 */
	public static final int notification_inc = 0x7f0400d2;
	public static final int notification_media_action = 0x7f0400d3;
	public static final int notification_media_cancel_action = 0x7f0400d4;
	public static final int notification_template_big_media = 0x7f0400d5;
	public static final int notification_template_big_media_narrow = 0x7f0400d6;
	public static final int notification_template_lines = 0x7f0400d7;
	public static final int notification_template_media = 0x7f0400d8;
	public static final int notification_template_part_chronometer = 0x7f0400d9;
	public static final int notification_template_part_time = 0x7f0400da;
	/**
	 * notify at 0xdb follows every notification_ name because the 'c' in notific sorts below the
	 * 'y' in notify.
	 */
	public static final int notify = 0x7f0400db;
	public static final int number_indicator_spinner = 0x7f0400dc;
	public static final int page_bottom = 0x7f0400dd;
	public static final int page_comment = 0x7f0400de;
	public static final int page_comments_item = 0x7f0400df;
	public static final int page_like = 0x7f0400e0;
	public static final int page_mid = 0x7f0400e1;
	public static final int page_tack = 0x7f0400e2;
	public static final int page_toolbar = 0x7f0400e3;
	public static final int party_details = 0x7f0400e4;
	public static final int party_layout = 0x7f0400e5;
	public static final int party_listview_item = 0x7f0400e6;
	public static final int party_post = 0x7f0400e7;
	public static final int partycost_dialog = 0x7f0400e8;
	public static final int partycount_dialog = 0x7f0400e9;
	/**
	 * party_ names precede partycost_dialog and the other partyc names because the underscore is
	 * below 'c'. By the same rule partycreat_item (0xea) precedes partycreatbar (0xeb), which
	 * precedes partycreate (0xec) since 'b' is below 'e'.
	 */
	public static final int partycreat_item = 0x7f0400ea;
	public static final int partycreatbar = 0x7f0400eb;
	public static final int partycreate = 0x7f0400ec;
	public static final int passlock_passcode_keyboard = 0x7f0400ed;
	public static final int patio_patio_add_actions_toolbar = 0x7f0400ee;
	public static final int patio_patio_layout = 0x7f0400ef;
	public static final int patio_patio_remove_actions_toolbar = 0x7f0400f0;
	public static final int patio_patio_thumbnail = 0x7f0400f1;
	public static final int photo_add = 0x7f0400f2;
	public static final int photo_item = 0x7f0400f3;
	public static final int photo_toolbar = 0x7f0400f4;
	public static final int posting_toolbar = 0x7f0400f5;
	public static final int progress = 0x7f0400f6;
	public static final int progress_update = 0x7f0400f7;
	public static final int quest_activity = 0x7f0400f8;
	public static final int question = 0x7f0400f9;
	public static final int recomment_listview_item = 0x7f0400fa;
	public static final int refresh_footer = 0x7f0400fb;
	public static final int refresh_header = 0x7f0400fc;
	public static final int register = 0x7f0400fd;
	public static final int residemenu = 0x7f0400fe;
	public static final int residemenu_item = 0x7f0400ff;
	public static final int round_corner_progress_bar_round_corner_layout = 0x7f040100;
	public static final int round_corner_progress_bar_round_corner_with_icon_layout = 0x7f040101;
	public static final int round_corner_progress_bar_round_corner_with_text_layout = 0x7f040102;
	public static final int sb__template = 0x7f040103;
	public static final int see_news = 0x7f040104;
	public static final int select_dialog_item_material = 0x7f040105;
	public static final int select_dialog_multichoice_material = 0x7f040106;
	public static final int select_dialog_singlechoice_material = 0x7f040107;
	public static final int select_sex_layout = 0x7f040108;
	public static final int setting_name = 0x7f040109;
	public static final int settings_mid = 0x7f04010a;
	public static final int shop_page_bottom = 0x7f04010b;
	public static final int showcase_button = 0x7f04010c;
	public static final int showcase_handy = 0x7f04010d;
	public static final int skyblue_editpage = 0x7f04010e;
	public static final int skyblue_editpage_at_layout = 0x7f04010f;
	public static final int skyblue_editpage_inc_image_layout = 0x7f040110;
	public static final int skyblue_share_actionbar = 0x7f040111;
	public static final int skyblue_share_platform_list = 0x7f040112;
	public static final int skyblue_share_platform_list_item = 0x7f040113;
	/**
	 * slide_activity_ names sort before the slider_ names because the underscore is below 'r', so
	 * the two groups sit at 0x114 to 0x115 and 0x116 to 0x119.
	 */
	public static final int slide_activity_slide_layout = 0x7f040114;
	public static final int slide_activity_title_layout = 0x7f040115;
	public static final int slider_indicator_layout = 0x7f040116;
	public static final int slider_layout = 0x7f040117;
	public static final int slider_render_type_default = 0x7f040118;
	public static final int slider_render_type_text = 0x7f040119;
	public static final int snackbar = 0x7f04011a;
	public static final int square_progress_bar_view = 0x7f04011b;
	public static final int ssdk_recomm_strings = 0x7f04011c;
	/**
	 * An ID like this is what ArrayAdapter.setDropDownViewResource takes as the row layout for the
	 * open list of a Spinner.
	 */
	public static final int support_simple_spinner_dropdown_item = 0x7f04011d;
	public static final int swipe_refresh_layout = 0x7f04011e;
	public static final int swipe_refresh_list_more_layout = 0x7f04011f;
	public static final int swipeable_ultimate_recycler_view_layout = 0x7f040120;
	public static final int swipeback_layout = 0x7f040121;
	public static final int tab = 0x7f040122;
	public static final int teach_backgrout = 0x7f040123;
	public static final int three_cascade_layout = 0x7f040124;
	public static final int toast_warn = 0x7f040125;
	public static final int ultimate_listview_layout = 0x7f040126;
	public static final int ultimate_recycler_view_layout = 0x7f040127;
	public static final int user_info = 0x7f040128;
	public static final int vertical_recycler_view = 0x7f040129;
	/**
	 * Last entry, offset 0x012a, or 298. Counting from 0 at the first entry, that gives the 299
	 * constants. Its decimal value is 2130968874.
	 */
	public static final int video_loading = 0x7f04012a;
}
