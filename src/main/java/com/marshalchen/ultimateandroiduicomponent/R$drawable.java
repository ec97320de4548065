/*
 * Maps drawable resource names to the int identifiers that Android resource lookups such as
 * Resources.getDrawable take, as public static final int fields with no methods. Every value
 * shares the high half 0x7f02, so only the low 16 bits vary between fields. Most fields are
 * initialized where they are declared, so they are compile-time constants inlined into the classes
 * that read them. Eleven are blank finals assigned in the static initializer at the end, and
 * reading any of those goes through this class at run time and first forces its initialization.
 */
package com.marshalchen.ultimateandroiduicomponent;

/**
 * Holds only static constants, read as R$drawable.name. The class is final so it cannot be
 * subclassed, and an instance would carry no state.
 */
public final class R$drawable {
    /**
     * Worked value: 0x7f020000 is 2130837504 in decimal, the shared high half with a low half of
     * zero, which is the smallest in this class. The top byte 0x7f keeps the sign bit clear, so
     * each ID here is a positive int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f020000;
    public static final int abc_btn_borderless_material=0x7f020001;
    public static final int abc_btn_check_material=0x7f020002;
    public static final int abc_btn_check_to_on_mtrl_000=0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f020004;
    public static final int abc_btn_default_mtrl_shape=0x7f020005;
    public static final int abc_btn_radio_material=0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f020008;
    public static final int abc_btn_rating_star_off_mtrl_alpha=0x7f020009;
    public static final int abc_btn_rating_star_on_mtrl_alpha=0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f02000c;
    public static final int abc_cab_background_internal_bg=0x7f02000d;
    public static final int abc_cab_background_top_material=0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f02000f;
    public static final int abc_dialog_material_background_dark=0x7f020010;
    public static final int abc_dialog_material_background_light=0x7f020011;
    public static final int abc_edit_text_material=0x7f020012;
    public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020013;
    /**
     * A blank final that the static block fills with 0x7f020014. It is therefore not a constant
     * variable and cannot be a switch case label, and it is read from this class at run time
     * rather than copied into callers.
     */
    public static final int abc_ic_clear_mtrl_alpha;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f020015;
    /**
     * Follows the same pattern as abc_ic_clear_mtrl_alpha. Its value, 0x7f020016, is set in the
     * static block.
     */
    public static final int abc_ic_go_search_api_mtrl_alpha;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha=0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha=0x7f02001e;
    public static final int abc_item_background_holo_dark=0x7f02001f;
    public static final int abc_item_background_holo_light=0x7f020020;
    public static final int abc_list_divider_mtrl_alpha=0x7f020021;
    public static final int abc_list_focused_holo=0x7f020022;
    public static final int abc_list_longpressed_holo=0x7f020023;
    public static final int abc_list_pressed_holo_dark=0x7f020024;
    public static final int abc_list_pressed_holo_light=0x7f020025;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light=0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark=0x7f020028;
    public static final int abc_list_selector_disabled_holo_light=0x7f020029;
    public static final int abc_list_selector_holo_dark=0x7f02002a;
    public static final int abc_list_selector_holo_light=0x7f02002b;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f02002c;
    public static final int abc_popup_background_mtrl_mult=0x7f02002d;
    public static final int abc_ratingbar_full_material=0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha=0x7f02002f;
    public static final int abc_spinner_textfield_background_material=0x7f020030;
    public static final int abc_switch_thumb_material=0x7f020031;
    public static final int abc_switch_track_mtrl_alpha=0x7f020032;
    public static final int abc_tab_indicator_material=0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f020034;
    public static final int abc_text_cursor_mtrl_alpha=0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha=0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f020039;
    public static final int abc_textfield_search_material=0x7f02003a;
    /**
     * Declaration order is alphabetical, not numeric. This field carries low half 0x005c although
     * it follows an entry ending at 0x003a, so a field's place in the list says nothing about its
     * value.
     */
    public static final int buildings=0x7f02005c;
    public static final int card_swipted_bg_selector=0x7f02005f;
    public static final int card_swipted_camera=0x7f020060;
    public static final int card_swipted_card_bg=0x7f020061;
    public static final int card_swipted_card_scatter=0x7f020062;
    public static final int card_swipted_cats=0x7f020063;
    public static final int card_swipted_dislike=0x7f020064;
    public static final int card_swipted_heart=0x7f020065;
    public static final int card_swipted_ic_launcher=0x7f020066;
    public static final int card_swipted_ic_like=0x7f020067;
    public static final int card_swipted_like=0x7f020068;
    public static final int card_swipted_people=0x7f020069;
    public static final int card_swipted_picture1=0x7f02006a;
    public static final int card_swipted_picture2=0x7f02006b;
    public static final int card_swipted_picture3=0x7f02006c;
    public static final int card_swipted_slideshow=0x7f02006d;
    public static final int chat_list_divider=0x7f02006e;
    /**
     * Two blank finals whose values, 0x0071 and 0x0073, come from the static block. Both fall
     * between chat_list_divider (0x006e) and crop__divider (0x0079) numerically as well as by
     * name.
     */
    public static final int circle_button_ic_action_tick;
    public static final int circular_progress_background;
    public static final int crop__divider=0x7f020079;
    public static final int crop__ic_cancel=0x7f02007a;
    public static final int crop__ic_done=0x7f02007b;
    public static final int crop__selectable_background=0x7f02007c;
    public static final int crop__tile=0x7f02007d;
    public static final int crop_texture=0x7f02007e;
    public static final int drag_frame=0x7f020082;
    public static final int drop_down_list_arrow=0x7f020083;
    public static final int edge_effect_overscroll_edge;
    public static final int edge_effect_overscroll_glow;
    /**
     * The elv_ group runs through consecutive low halves from 0x008e to 0x0093 in the same order
     * as their names, so here numeric order and name order agree.
     */
    public static final int elv_ic_action_undo=0x7f02008e;
    public static final int elv_popup_bg=0x7f02008f;
    public static final int elv_toast_frame=0x7f020090;
    public static final int elv_undo_btn_bg=0x7f020091;
    public static final int elv_undo_btn_bg_focused=0x7f020092;
    public static final int elv_undo_btn_bg_pressed=0x7f020093;
    /**
     * Worked value: low half 0x03e2 is 994, so this ID is 2130837504 + 994 = 2130838498.
     */
    public static final int fab__gradient=0x7f0203e2;
    public static final int fab__gradient_light=0x7f0203e3;
    public static final int floating_acition_button_shadow=0x7f0203e6;
    public static final int floating_action_button_fab_bg_mini=0x7f0203e7;
    public static final int floating_action_button_fab_bg_normal=0x7f0203e8;
    public static final int floating_action_button_ic_fab_star=0x7f0203e9;
    public static final int floating_menu_button_action=0x7f0203ea;
    public static final int floating_menu_button_action_dark=0x7f0203eb;
    public static final int floating_menu_button_action_dark_selector=0x7f0203ec;
    public static final int floating_menu_button_action_dark_touch=0x7f0203ed;
    public static final int floating_menu_button_action_selector=0x7f0203ee;
    public static final int floating_menu_button_action_touch=0x7f0203ef;
    public static final int floating_menu_button_sub_action=0x7f0203f0;
    public static final int floating_menu_button_sub_action_dark=0x7f0203f1;
    public static final int floating_menu_button_sub_action_dark_selector=0x7f0203f2;
    public static final int floating_menu_button_sub_action_dark_touch=0x7f0203f3;
    public static final int floating_menu_button_sub_action_selector=0x7f0203f4;
    public static final int floating_menu_button_sub_action_touch=0x7f0203f5;
    public static final int ic_arrow_forward_white_24px=0x7f0203fe;
    public static final int ic_done_white_24px=0x7f020400;
    public static final int ic_error=0x7f020413;
    public static final int ic_navigate_next_white_24dp=0x7f020415;
    public static final int ic_navigation_check=0x7f020416;
    /**
     * Blank finals again. The static block gives them 0x7f020418 and 0x7f020419.
     */
    public static final int ico_arrow2x;
    public static final int ico_arrow_grey2x;
    public static final int indicator_dot_grey=0x7f020424;
    public static final int indicator_dot_white=0x7f020425;
    public static final int menu_animation_onivas_fab_circle=0x7f020452;
    public static final int menu_animation_rounded_button_shadow=0x7f020453;
    public static final int multi_image_select_action_btn=0x7f020455;
    public static final int multi_image_select_asv=0x7f020456;
    public static final int multi_image_select_asy=0x7f020457;
    public static final int multi_image_select_btn_back=0x7f020458;
    /**
     * The selected and unselected button IDs are both blank finals, set to 0x7f020459 and
     * 0x7f02045a in the static block. multi_image_select_default_error below follows the same
     * pattern.
     */
    public static final int multi_image_select_btn_selected;
    public static final int multi_image_select_btn_unselected;
    public static final int multi_image_select_default_check=0x7f02045b;
    public static final int multi_image_select_default_check_s=0x7f02045c;
    public static final int multi_image_select_default_error;
    public static final int multi_image_select_ic_menu_back=0x7f02045e;
    public static final int multi_image_select_selector_indicator=0x7f02045f;
    public static final int multi_image_select_text_indicator=0x7f020460;
    /**
     * Out of numeric step with its neighbours: 0x053c is higher than both 0x0460 just before it
     * and 0x0485 just after it, because names, not values, fix the order.
     */
    public static final int notification_template_icon_bg=0x7f02053c;
    public static final int pager_sliding_tab_background_tab=0x7f020485;
    public static final int passcode_keyboard_button=0x7f020486;
    public static final int passcode_logo=0x7f020487;
    public static final int ptr_rotate_arrow=0x7f02048d;
    public static final int reside_menu_shadow=0x7f02048f;
    public static final int ripple_shape_rounded=0x7f020490;
    public static final int show_case_cling_bleached=0x7f020499;
    public static final int show_case_hand=0x7f02049a;
    public static final int sky=0x7f02049b;
    public static final int sun=0x7f02051b;
    public static final int triangle_back_focused=0x7f020522;
    public static final int triangle_back_top=0x7f020523;
    public static final int triangle_back_unfocused=0x7f020524;
    public static final int triangle_icon_round_calibration=0x7f020525;
    public static final int triangle_man_default=0x7f020526;
    public static final int triangle_man_for=0x7f020527;
    public static final int triangle_man_relinquish=0x7f020528;
    public static final int triangle_woman_default=0x7f020529;
    public static final int triangle_woman_for=0x7f02052a;
    public static final int triangle_woman_relinquish=0x7f02052b;
    public static final int urv_floating_action_button_fab_bg_mini=0x7f02052d;
    public static final int urv_floating_action_button_fab_bg_normal=0x7f02052e;
    public static final int urv_floating_action_button_ic_fab_star=0x7f02052f;
    public static final int vpi__tab_indicator=0x7f020530;
    public static final int vpi__tab_selected_focused_holo=0x7f020531;
    public static final int vpi__tab_selected_holo=0x7f020532;
    public static final int vpi__tab_selected_pressed_holo=0x7f020533;
    public static final int vpi__tab_unselected_focused_holo=0x7f020534;
    public static final int vpi__tab_unselected_holo=0x7f020535;
    /**
     * Last declaration. Its low half, 0x0536 (1334), is not the largest here, since
     * notification_template_icon_bg holds 0x053c.
     */
    public static final int vpi__tab_unselected_pressed_holo=0x7f020536;

    static {
        // Executes once during class initialization, before code outside the class can observe
        // these fields. Each of the eleven blank finals must be assigned here exactly once or the
        // class fails to compile. A new blank declaration therefore needs its own line in this
        // block, and a field that already has an initializer cannot also be set here.
        abc_ic_clear_mtrl_alpha=0x7f020014;
        abc_ic_go_search_api_mtrl_alpha=0x7f020016;
        circle_button_ic_action_tick=0x7f020071;
        circular_progress_background=0x7f020073;
        edge_effect_overscroll_edge=0x7f020084;
        edge_effect_overscroll_glow=0x7f020085;
        // Worked value: 0x7f020418 is 2130837504 + 1048 = 2130838552.
        ico_arrow2x=0x7f020418;
        ico_arrow_grey2x=0x7f020419;
        multi_image_select_btn_selected=0x7f020459;
        multi_image_select_btn_unselected=0x7f02045a;
        // Last assignment. Its value, 0x7f02045d, falls between multi_image_select_default_check_s
        // (0x045c) and multi_image_select_ic_menu_back (0x045e), which matches its position by
        // name.
        multi_image_select_default_error=0x7f02045d;
    }
}
