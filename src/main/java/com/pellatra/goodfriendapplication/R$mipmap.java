/*
 * Maps each mipmap image resource name to its int ID, the value that calls such as
 * ImageView.setImageResource and Context.getDrawable take to load that image at the device's
 * screen density. There is no logic and no state: callers read a constant and hand it to the
 * platform. The 112 values share the upper half 0x7f03 and rise by one per name in character-code
 * order, from 0x0000 to 0x006f, so none equals a layout, menu or raw ID.
 */
package com.pellatra.goodfriendapplication;

public final class R$mipmap {

	/**
	 * bg comes first at 0x7f030000, which is 2130903040 in decimal. Each later constant adds its
	 * offset, so home_bg at 0x50 is 2130903120.
	 */
	public static final int bg = 0x7f030000;
	public static final int building = 0x7f030001;
	public static final int chat_dot = 0x7f030002;
	/**
	 * The numbered h_chat images sit one apart at 0x7f030003 to 0x7f030006, with h_chat1 first.
	 */
	public static final int h_chat1 = 0x7f030003;
	public static final int h_chat2 = 0x7f030004;
	public static final int h_chat3 = 0x7f030005;
	public static final int h_chat4 = 0x7f030006;
	public static final int h_circle_addpic_de = 0x7f030007;
	public static final int h_circle_collection_de2 = 0x7f030008;
	public static final int h_circle_collection_pre2 = 0x7f030009;
	public static final int h_circle_comments_de10 = 0x7f03000a;
	public static final int h_circle_comments_pre10 = 0x7f03000b;
	public static final int h_circle_expression_de = 0x7f03000c;
	public static final int h_circle_photo_de = 0x7f03000d;
	public static final int h_circle_position_de = 0x7f03000e;
	public static final int h_circle_praiseup_de10 = 0x7f03000f;
	public static final int h_circle_praiseup_pre10 = 0x7f030010;
	public static final int h_circle_share_de10 = 0x7f030011;
	public static final int h_circle_share_pre10 = 0x7f030012;
	public static final int h_circle_write_de10 = 0x7f030013;
	public static final int h_circle_write_pre10 = 0x7f030014;
	/**
	 * The three h_guide1_ images hold 0x15 to 0x17 in the order of their last digit.
	 */
	public static final int h_guide1_1 = 0x7f030015;
	public static final int h_guide1_2 = 0x7f030016;
	public static final int h_guide1_3 = 0x7f030017;
	public static final int h_icon = 0x7f030018;
	public static final int h_in_comment_de = 0x7f030019;
	public static final int h_in_like_de = 0x7f03001a;
	public static final int h_in_like_pre = 0x7f03001b;
	public static final int h_in_love_de = 0x7f03001c;
	public static final int h_in_love_pre = 0x7f03001d;
	public static final int h_in_unlike_de = 0x7f03001e;
	public static final int h_in_unlike_pre = 0x7f03001f;
	public static final int h_in_write_de = 0x7f030020;
	public static final int h_in_writer_de = 0x7f030021;
	public static final int h_launcher = 0x7f030022;
	public static final int h_login_other_qq_pre = 0x7f030023;
	public static final int h_login_other_sina_pre = 0x7f030024;
	public static final int h_login_other_wechat_pre = 0x7f030025;
	public static final int h_menu_thread_de = 0x7f030026;
	public static final int h_nav_back_de = 0x7f030027;
	public static final int h_nav_font_pre = 0x7f030028;
	public static final int h_nav_praisedown_de = 0x7f030029;
	public static final int h_nav_praisedown_pre = 0x7f03002a;
	public static final int h_nav_praiseup_de = 0x7f03002b;
	public static final int h_nav_praiseup_pre = 0x7f03002c;
	public static final int h_nav_reading_de = 0x7f03002d;
	public static final int h_nav_refresh_de = 0x7f03002e;
	public static final int h_nav_time_de = 0x7f03002f;
	public static final int h_nav_write_de = 0x7f030030;
	public static final int h_red_dot = 0x7f030031;
	public static final int h_start = 0x7f030032;
	public static final int h_user_chat_de = 0x7f030033;
	public static final int h_user_clickview_pre = 0x7f030034;
	public static final int h_user_clickviewgray_pre = 0x7f030035;
	public static final int h_user_collection_de = 0x7f030036;
	public static final int h_user_fgx_de = 0x7f030037;
	public static final int h_user_follow_de = 0x7f030038;
	public static final int h_user_friends_de = 0x7f030039;
	public static final int h_user_message_de = 0x7f03003a;
	public static final int h_user_post_de = 0x7f03003b;
	public static final int h_user_replies_de = 0x7f03003c;
	public static final int h_user_task_de = 0x7f03003d;
	public static final int h_user_unfollow_pre = 0x7f03003e;
	public static final int h_user_white_chat_de = 0x7f03003f;
	/**
	 * Every hh_ name follows every h_ name because the underscore after the first h sorts below a
	 * second h. The hh_ group runs from 0x40 to 0x4f, 16 IDs.
	 */
	public static final int hh_extend_author_2x = 0x7f030040;
	public static final int hh_extend_favorite_2x = 0x7f030041;
	public static final int hh_extend_location_2x = 0x7f030042;
	public static final int hh_extend_share_2x = 0x7f030043;
	public static final int hh_extend_source_2x = 0x7f030044;
	public static final int hh_extend_time_2x = 0x7f030045;
	public static final int hh_extend_tuji_2x = 0x7f030046;
	public static final int hh_menu_message_2x = 0x7f030047;
	public static final int hh_menu_setting_2x = 0x7f030048;
	public static final int hh_nav_back_pre_2x = 0x7f030049;
	public static final int hh_nav_back_shadow_2x = 0x7f03004a;
	public static final int hh_nav_font_shadow_2x = 0x7f03004b;
	public static final int hh_nav_refresh_nosignal_nor_2x = 0x7f03004c;
	public static final int hh_nav_user_nor_2x = 0x7f03004d;
	public static final int hh_nav_writer_pre_2x = 0x7f03004e;
	public static final int hh_setting_clear_2x = 0x7f03004f;
	public static final int home_bg = 0x7f030050;
	public static final int ic_launcher = 0x7f030051;
	public static final int looked = 0x7f030052;
	public static final int msg_state_fail_resend = 0x7f030053;
	/**
	 * The fourteen record_animate frames take consecutive values, 01 at 0x7f030054 through 14 at
	 * 0x7f030061, so frame n is 0x7f030053 + n and frame 5 is 0x7f030058. The two-digit numbers
	 * keep 10 to 14 after 09 in name order.
	 */
	public static final int record_animate_01 = 0x7f030054;
	public static final int record_animate_02 = 0x7f030055;
	public static final int record_animate_03 = 0x7f030056;
	public static final int record_animate_04 = 0x7f030057;
	public static final int record_animate_05 = 0x7f030058;
	public static final int record_animate_06 = 0x7f030059;
	public static final int record_animate_07 = 0x7f03005a;
	public static final int record_animate_08 = 0x7f03005b;
	public static final int record_animate_09 = 0x7f03005c;
	public static final int record_animate_10 = 0x7f03005d;
	public static final int record_animate_11 = 0x7f03005e;
	public static final int record_animate_12 = 0x7f03005f;
	public static final int record_animate_13 = 0x7f030060;
	public static final int record_animate_14 = 0x7f030061;
	public static final int record_bg = 0x7f030062;
	public static final int record_cancel = 0x7f030063;
	public static final int temp = 0x7f030064;
	public static final int testa = 0x7f030065;
	public static final int u11 = 0x7f030066;
	public static final int u12 = 0x7f030067;
	public static final int voice_to_short = 0x7f030068;
	/**
	 * The seven numbered images here run from 0x69 to 0x6f, so image n is 0x7f030068 + n. Single
	 * digits keep them in numeric order, but a name ending in 10 would sort between 1 and 2.
	 */
	public static final int xinshoujiaocheng1 = 0x7f030069;
	public static final int xinshoujiaocheng2 = 0x7f03006a;
	public static final int xinshoujiaocheng3 = 0x7f03006b;
	public static final int xinshoujiaocheng4 = 0x7f03006c;
	public static final int xinshoujiaocheng5 = 0x7f03006d;
	public static final int xinshoujiaocheng6 = 0x7f03006e;
	/**
	 * Last entry at offset 0x6f, or 111. Counting from bg at 0, that accounts for the 112
	 * constants.
	 */
	public static final int xinshoujiaocheng7 = 0x7f03006f;
}
