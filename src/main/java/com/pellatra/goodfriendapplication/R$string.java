/*
 * Maps each named string resource to the int ID under which the packaged Android resource table
 * stores it, so code can pass these fields to calls such as Context.getString or
 * TextView.setText(int) and get the text for the current locale. There are no methods, no mutable
 * state and no call order to respect; every member is a static final int. Lookups go purely by the
 * number, so a value that no longer matches the table returns a different string or throws
 * Resources.NotFoundException, while the field name plays no part at runtime.
 */
package com.pellatra.goodfriendapplication;

/**
 * Each field is a static final int set from a literal, so the Java compiler copies the value into
 * every class that reads it; editing a number here changes nothing in those callers until they are
 * compiled again.
 */
public final class R$string {
    /**
     * Each value packs three parts as 0xPPTTEEEE: package byte, type byte and a 16-bit entry
     * index. Worked example: 2131296379 is 0x7F09007B, so package 0x7F, type 0x09 and entry 0x7B,
     * which is 123. Set_up and Signature come before the abc_ names because uppercase letters sort
     * below lowercase ones by character code.
     */
    public static final int Set_up=2131296379;
    public static final int Signature=2131296380;
    /**
     * This is the lowest value in the class: 2131296256 is 0x7F090000, entry 0, so any entry index
     * here equals the value minus 2131296256.
     */
    public static final int abc_action_bar_home_description=2131296256;
    /**
     * Numeric order does not follow name order: this name sorts right after the one above, yet its
     * value is 125 higher, at entry 125. Values below 2131296379 are scattered among names across
     * the whole list, so never assume that neighbouring names have adjacent IDs, and never compute
     * one ID from another.
     */
    public static final int abc_action_bar_home_description_format=2131296381;
    public static final int abc_action_bar_home_subtitle_description_format=2131296382;
    public static final int abc_action_bar_up_description=2131296257;
    public static final int abc_action_menu_overflow_description=2131296258;
    public static final int abc_action_mode_done=2131296259;
    public static final int abc_activity_chooser_view_see_all=2131296260;
    public static final int abc_activitychooserview_choose_application=2131296261;
    public static final int abc_search_hint=2131296383;
    public static final int abc_searchview_description_clear=2131296262;
    public static final int abc_searchview_description_query=2131296263;
    public static final int abc_searchview_description_search=2131296264;
    public static final int abc_searchview_description_submit=2131296265;
    public static final int abc_searchview_description_voice=2131296266;
    public static final int abc_shareactionprovider_share_with=2131296267;
    public static final int abc_shareactionprovider_share_with_application=2131296268;
    public static final int abc_toolbar_collapse_description=2131296384;
    public static final int about_us=2131296385;
    public static final int account_number=2131296386;
    public static final int action_settings=2131296387;
    public static final int add_friend=2131296388;
    public static final int add_widget=2131296389;
    /**
     * Several platform names here pair with a matching _client_inavailable name, as on the next
     * line; code refers to them by field name exactly as spelled, so a changed spelling breaks
     * compilation wherever the field is used.
     */
    public static final int alipay=2131296269;
    public static final int alipay_client_inavailable=2131296270;
    public static final int app_name=2131296390;
    public static final int appwidget_text=2131296391;
    public static final int automatic_update_yn=2131296392;
    public static final int baidutieba=2131296393;
    public static final int baidutieba_client_inavailable=2131296394;
    public static final int birthday=2131296395;
    public static final int bluetooth=2131296271;
    public static final int cancel=2131296272;
    public static final int change_password=2131296396;
    public static final int circle__text=2131296397;
    public static final int circle_description_text=2131296398;
    public static final int complete_submission=2131296399;
    public static final int confirm_submission=2131296400;
    /**
     * The nine cube_ptr_ names take the consecutive values 2131296370 to 2131296378, entries 114
     * to 122, which ends the lower block; Set_up at 2131296379 follows straight after.
     */
    public static final int cube_ptr_hours_ago=2131296370;
    public static final int cube_ptr_last_update=2131296371;
    public static final int cube_ptr_minutes_ago=2131296372;
    public static final int cube_ptr_pull_down=2131296373;
    public static final int cube_ptr_pull_down_to_refresh=2131296374;
    public static final int cube_ptr_refresh_complete=2131296375;
    public static final int cube_ptr_refreshing=2131296376;
    public static final int cube_ptr_release_to_refresh=2131296377;
    public static final int cube_ptr_seconds_ago=2131296378;
    /**
     * If a _format string is read with getString(id, args), the arguments must fit the
     * placeholders in the resource text; a missing argument or wrong type throws a
     * java.util.IllegalFormatException subclass at runtime, not at compile time.
     */
    public static final int day_name_format=2131296401;
    public static final int default_size=2131296402;
    public static final int delete_friends=2131296403;
    public static final int detailed_address=2131296404;
    public static final int detection_update=2131296405;
    public static final int determine=2131296406;
    public static final int device_sensor_desc=2131296407;
    public static final int dialog_shower_download_cancel=2131296408;
    public static final int dialog_shower_download_error_button=2131296409;
    public static final int dialog_shower_download_error_message=2131296410;
    public static final int dialog_shower_download_error_title=2131296411;
    public static final int dialog_shower_download_finish=2131296412;
    public static final int dialog_shower_download_title=2131296413;
    public static final int dialog_shower_negative_button=2131296414;
    public static final int dialog_shower_notice_current_textview=2131296415;
    public static final int dialog_shower_notice_prepare_downloading=2131296416;
    public static final int dialog_shower_notice_title=2131296417;
    public static final int dialog_shower_positive_button=2131296418;
    public static final int discover_description_text=2131296419;
    public static final int discover_text=2131296420;
    public static final int dold=2131296421;
    public static final int done_button=2131296422;
    public static final int douban=2131296273;
    public static final int drop_down_list_footer_default_text=2131296423;
    public static final int drop_down_list_footer_loading_text=2131296424;
    public static final int drop_down_list_footer_no_more_text=2131296425;
    public static final int drop_down_list_header_default_text=2131296426;
    public static final int drop_down_list_header_loading_text=2131296427;
    public static final int drop_down_list_header_pull_text=2131296428;
    public static final int drop_down_list_header_release_text=2131296429;
    public static final int dropbox=2131296274;
    public static final int dummy_button=2131296430;
    public static final int dummy_content=2131296431;
    public static final int elv_item_deleted=2131296432;
    /**
     * Although the name speaks of a number of items, this ID belongs to the string table and not
     * to plurals, so it is read with getString; passing it to Resources.getQuantityString throws
     * Resources.NotFoundException.
     */
    public static final int elv_n_items_deleted=2131296433;
    public static final int elv_undo=2131296434;
    public static final int elv_undo_all=2131296435;
    public static final int email=2131296275;
    public static final int error_code_desc=2131296436;
    public static final int error_code_detail=2131296437;
    public static final int evernote=2131296276;
    public static final int exit_sign=2131296438;
    public static final int facebook=2131296277;
    public static final int facebookmessenger=2131296278;
    public static final int fans=2131296439;
    public static final int feedback=2131296440;
    /**
     * Worked example: 2131296279 minus 2131296256 is 23, so this is entry 23, written 0x7F090017.
     */
    public static final int finish=2131296279;
    public static final int flickr=2131296280;
    public static final int focus_on_him=2131296441;
    public static final int forget_password=2131296442;
    public static final int forward_to_my_dynamic=2131296443;
    public static final int foursquare=2131296281;
    public static final int gender=2131296444;
    public static final int get_code=2131296445;
    public static final int google_plus_client_inavailable=2131296282;
    public static final int googleplus=2131296283;
    public static final int hello_blank_fragment=2131296446;
    public static final int hello_world=2131296447;
    public static final int help=2131296448;
    public static final int hight_accuracy_desc=2131296449;
    public static final int his_attention=2131296450;
    public static final int his_dynamics=2131296451;
    public static final int his_fans=2131296452;
    public static final int his_praise=2131296453;
    public static final int immediately_register=2131296454;
    public static final int input_code_tips1=2131296455;
    public static final int input_code_tips2=2131296456;
    public static final int input_new_password=2131296457;
    public static final int input_new_password_tips1=2131296458;
    public static final int input_new_password_tips2=2131296459;
    public static final int input_password=2131296460;
    public static final int input_password_again=2131296461;
    public static final int input_password_again_ips=2131296462;
    public static final int input_password_tips=2131296463;
    public static final int input_tips1=2131296464;
    public static final int input_tips2=2131296465;
    public static final int instagram=2131296284;
    public static final int instagram_client_inavailable=2131296285;
    public static final int instapager_email_or_password_incorrect=2131296286;
    public static final int instapaper=2131296287;
    public static final int instapaper_email=2131296288;
    public static final int instapaper_login=2131296289;
    public static final int instapaper_logining=2131296290;
    public static final int instapaper_pwd=2131296291;
    public static final int invalid_date=2131296466;
    public static final int invite_friends=2131296467;
    public static final int kaixin=2131296292;
    public static final int kakaostory=2131296293;
    public static final int kakaostory_client_inavailable=2131296294;
    public static final int kakaotalk=2131296295;
    public static final int kakaotalk_client_inavailable=2131296296;
    public static final int laiwang=2131296297;
    public static final int laiwang_client_inavailable=2131296298;
    public static final int laiwangmoments=2131296299;
    /**
     * This ID is entry 212 (2131296468 minus 2131296256), while line, the next name, sits far
     * lower at 2131296300, entry 44.
     */
    public static final int like=2131296468;
    public static final int line=2131296300;
    public static final int line_client_inavailable=2131296301;
    public static final int linkedin=2131296302;
    public static final int list_friends=2131296303;
    public static final int login=2131296469;
    public static final int login_n_prompt=2131296470;
    public static final int login_y_p_prompt=2131296471;
    public static final int login_y_t_prompt=2131296472;
    public static final int mingdao=2131296304;
    public static final int mingdao_share_content=2131296305;
    public static final int month_name_format=2131296473;
    public static final int multi_share=2131296306;
    public static final int my_circle_of_concern=2131296474;
    public static final int my_dimensional_code=2131296475;
    public static final int my_friend=2131296476;
    public static final int my_message=2131296477;
    public static final int my_order=2131296478;
    public static final int my_publication=2131296479;
    public static final int my_task=2131296480;
    public static final int my_thread=2131296481;
    public static final int neteasemicroblog=2131296307;
    public static final int news_description_text=2131296482;
    public static final int news_text=2131296483;
    public static final int nick_name=2131296484;
    public static final int no_account_number=2131296485;
    public static final int old_password=2131296486;
    public static final int password=2131296487;
    public static final int password_change=2131296488;
    public static final int personal_center_text=2131296489;
    public static final int personal_data_modification=2131296490;
    public static final int phone_number=2131296491;
    public static final int phone_number_tips=2131296492;
    public static final int pinterest=2131296308;
    public static final int pinterest_client_inavailable=2131296309;
    public static final int pocket=2131296310;
    /**
     * pull_to_refresh is entry 55 (2131296311 minus 2131296256), while pull_to_refresh_pull_label
     * sits at 2131296496, entry 240; names sharing a prefix can lie in different blocks.
     */
    public static final int pull_to_refresh=2131296311;
    public static final int pull_to_refresh_footer_pull_label=2131296493;
    public static final int pull_to_refresh_footer_refreshing_label=2131296494;
    public static final int pull_to_refresh_footer_release_label=2131296495;
    public static final int pull_to_refresh_pull_label=2131296496;
    public static final int pull_to_refresh_refreshing_label=2131296497;
    public static final int pull_to_refresh_release_label=2131296498;
    public static final int qa_callback=2131296499;
    public static final int qa_callback_mail=2131296500;
    public static final int qa_title=2131296501;
    public static final int qq=2131296312;
    public static final int qq_client_inavailable=2131296313;
    public static final int qzone=2131296314;
    public static final int recommend_description_text=2131296502;
    public static final int recommend_text=2131296503;
    public static final int refreshing=2131296315;
    public static final int related_information=2131296504;
    public static final int release_to_refresh=2131296316;
    public static final int remarks_help1=2131296505;
    public static final int remarks_help2=2131296506;
    public static final int renren=2131296317;
    public static final int saving_battery_desc=2131296507;
    public static final int select_a_friend=2131296318;
    public static final int select_one_plat_at_least=2131296319;
    public static final int send_out=2131296508;
    public static final int shake2share=2131296320;
    public static final int share=2131296321;
    public static final int share_canceled=2131296322;
    public static final int share_completed=2131296323;
    public static final int share_failed=2131296324;
    public static final int share_to=2131296325;
    public static final int share_to_baidutieba=2131296509;
    public static final int share_to_mingdao=2131296326;
    public static final int share_to_qq=2131296327;
    public static final int share_to_qzone=2131296328;
    public static final int share_to_qzone_default=2131296329;
    public static final int sharing=2131296330;
    public static final int sharing_to_my_friends=2131296510;
    public static final int shortmessage=2131296331;
    public static final int sina_login=2131296511;
    public static final int sinaweibo=2131296332;
    public static final int skip_button=2131296512;
    public static final int sohumicroblog=2131296333;
    public static final int sohusuishenkan=2131296334;
    public static final int spb_default_speed=2131296513;
    /**
     * The 17 ssdk_recomm_ names run consecutively from 2131296335 to 2131296351, entries 79 to 95,
     * each one above the name before it.
     */
    public static final int ssdk_recomm_app_friends_title=2131296335;
    public static final int ssdk_recomm_click_for_more=2131296336;
    public static final int ssdk_recomm_close=2131296337;
    public static final int ssdk_recomm_download=2131296338;
    public static final int ssdk_recomm_friends_sharing=2131296339;
    public static final int ssdk_recomm_share_before_date=2131296340;
    public static final int ssdk_recomm_share_before_hour=2131296341;
    public static final int ssdk_recomm_share_before_minute=2131296342;
    public static final int ssdk_recomm_share_before_second=2131296343;
    public static final int ssdk_recomm_share_completed=2131296344;
    public static final int ssdk_recomm_share_failed=2131296345;
    public static final int ssdk_recomm_share_msg_link=2131296346;
    public static final int ssdk_recomm_share_share_to_another_plats=2131296347;
    public static final int ssdk_recomm_share_to=2131296348;
    public static final int ssdk_recomm_today_news=2131296349;
    public static final int ssdk_recomm_view_count=2131296350;
    public static final int ssdk_recomm_webpage_def_title=2131296351;
    public static final int startlocation=2131296514;
    public static final int status_bar_notification_info_overflow=2131296515;
    public static final int stoplocation=2131296516;
    public static final int strongly_recommended=2131296517;
    public static final int tencent_login=2131296518;
    public static final int tencentweibo=2131296352;
    public static final int text_font_size=2131296519;
    public static final int third_party_login=2131296520;
    public static final int thread_input_tips1=2131296521;
    public static final int thread_input_tips2=2131296522;
    /**
     * The 37 title_activity_ names form one unbroken run from 2131296523 to 2131296559, entries
     * 267 to 303, each one above the name before it.
     */
    public static final int title_activity_account=2131296523;
    public static final int title_activity_account_revise=2131296524;
    public static final int title_activity_add_friend_msg=2131296525;
    public static final int title_activity_app_message=2131296526;
    public static final int title_activity_background=2131296527;
    public static final int title_activity_chat=2131296528;
    public static final int title_activity_check_user_info=2131296529;
    public static final int title_activity_circle_comment=2131296530;
    public static final int title_activity_comment=2131296531;
    public static final int title_activity_comment_details=2131296532;
    public static final int title_activity_community=2131296533;
    public static final int title_activity_community_detiels=2131296534;
    public static final int title_activity_fullscreen=2131296535;
    public static final int title_activity_group=2131296536;
    public static final int title_activity_guide=2131296537;
    public static final int title_activity_html_pager=2131296538;
    public static final int title_activity_launcher=2131296539;
    public static final int title_activity_login=2131296540;
    public static final int title_activity_main=2131296541;
    public static final int title_activity_message_details=2131296542;
    public static final int title_activity_multi_photo=2131296543;
    public static final int title_activity_my_chat=2131296544;
    public static final int title_activity_my_chats=2131296545;
    public static final int title_activity_my_collection=2131296546;
    public static final int title_activity_my_comment=2131296547;
    public static final int title_activity_my_friends=2131296548;
    public static final int title_activity_my_topic=2131296549;
    public static final int title_activity_news=2131296550;
    public static final int title_activity_page=2131296551;
    public static final int title_activity_photo=2131296552;
    public static final int title_activity_posting=2131296553;
    public static final int title_activity_register=2131296554;
    public static final int title_activity_setting=2131296555;
    public static final int title_activity_shop=2131296556;
    public static final int title_activity_shop_web=2131296557;
    public static final int title_activity_single_topic=2131296558;
    public static final int title_activity_web=2131296559;
    public static final int tumblr=2131296353;
    public static final int twitter=2131296354;
    /**
     * Values in the lower block, such as 2131296355 here at entry 99, stay below 2131296379 even
     * when the name sorts near the end of the list.
     */
    public static final int use_login_button=2131296355;
    public static final int user_protocol=2131296560;
    public static final int vkontakte=2131296356;
    public static final int website=2131296357;
    public static final int wechat=2131296358;
    public static final int wechat_client_inavailable=2131296359;
    public static final int wechat_login=2131296561;
    public static final int wechatfavorite=2131296360;
    public static final int wechatmoments=2131296361;
    /**
     * Names are used exactly as they stand, including this spelling; the resource is found by its
     * number, not by how the field is written.
     */
    public static final int weibo_oauth_regiseter=2131296362;
    public static final int weibo_upload_content=2131296363;
    public static final int whatsapp=2131296364;
    public static final int whatsapp_client_inavailable=2131296365;
    public static final int write_thread=2131296562;
    public static final int write_to_him=2131296563;
    /**
     * This is the highest value in the class: 2131296564 is 0x7F090134, entry 308. The values
     * therefore span 2131296256 through 2131296564, which is 309 numbers, the same as the count of
     * fields declared.
     */
    public static final int x_thread=2131296564;
    public static final int yixin=2131296366;
    public static final int yixin_client_inavailable=2131296367;
    public static final int yixinmoments=2131296368;
    /**
     * This name comes last in name order, yet its value 2131296369 is entry 113, inside the lower
     * block; the end of the list does not mark the highest ID.
     */
    public static final int youdao=2131296369;
}
