/*
 * Maps each menu resource name to the int ID that MenuInflater.inflate takes to fill a Menu, as in
 * an activity's onCreateOptionsMenu. The 21 values share the upper half 0x7f11 and rise by one per
 * name, from 0x0000 to 0x0014.
 */
package com.pellatra.goodfriendapplication;

public final class R$menu {

	/**
	 * main comes first at 0x7f110000, which is 2131820544 in decimal. It sorts before every menu_
	 * name because 'a' is below 'e'.
	 */
	public static final int main = 0x7f110000;
	public static final int menu_account = 0x7f110001;
	public static final int menu_account_revise = 0x7f110002;
	public static final int menu_app_message = 0x7f110003;
	public static final int menu_circle_comment = 0x7f110004;
	public static final int menu_comment = 0x7f110005;
	public static final int menu_comment_details = 0x7f110006;
	public static final int menu_community = 0x7f110007;
	public static final int menu_group = 0x7f110008;
	public static final int menu_home = 0x7f110009;
	public static final int menu_html_pager = 0x7f11000a;
	public static final int menu_login = 0x7f11000b;
	public static final int menu_multi_photo = 0x7f11000c;
	public static final int menu_my_friends = 0x7f11000d;
	public static final int menu_news = 0x7f11000e;
	public static final int menu_page = 0x7f11000f;
	public static final int menu_photo = 0x7f110010;
	public static final int menu_posting = 0x7f110011;
	public static final int menu_register = 0x7f110012;
	public static final int menu_setting = 0x7f110013;
	public static final int menu_web = 0x7f110014;
}
