/*
 * Holds integer identifiers for drawables as public static final int fields, with no methods and
 * no state that changes after the class is initialized. Fields given a literal where they are
 * declared are compile-time constants, so code that reads them embeds the value when it is
 * compiled. Four fields are declared without a value and filled in by the static initializer at
 * the end. Those four are ordinary static finals, read at run time once R$drawable has
 * initialized.
 */
package com.marshalchen.common;

public final class R$drawable {
	/**
	 * The first run of fields, down to abc_textfield_search_material, takes consecutive values.
	 * Each is one more than the field before it, from 2130837504 here to 2130837562, so any new
	 * value must avoid every number in that range.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
	public static final int abc_btn_borderless_material = 2130837505;
	public static final int abc_btn_check_material = 2130837506;
	public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
	public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
	public static final int abc_btn_default_mtrl_shape = 2130837509;
	public static final int abc_btn_radio_material = 2130837510;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
	public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
	public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
	public static final int abc_cab_background_internal_bg = 2130837517;
	public static final int abc_cab_background_top_material = 2130837518;
	public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
	public static final int abc_dialog_material_background_dark = 2130837520;
	public static final int abc_dialog_material_background_light = 2130837521;
	public static final int abc_edit_text_material = 2130837522;
	public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
	public static final int abc_ic_clear_mtrl_alpha = 2130837524;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
	public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    /**
     * After the consecutive run the values jump from 2130837562 to 2130837596 and stay gapped. A
     * field's neighbours therefore tell nothing about its value; read it from its own line or from
     * the static block.
     */
    public static final int buildings = 2130837596;
    public static final int chat_list_divider = 2130837614;
    public static final int circle_button_ic_action_tick = 2130837617;
    public static final int drag_frame = 2130837634;
    public static final int drop_down_list_arrow = 2130837635;
    public static final int fab__gradient = 2130838498;
    public static final int fab__gradient_light = 2130838499;
    /**
     * Blank final: it gets 2130838502 in the static block, so it is not a compile-time constant.
     * Reading it makes R$drawable initialize, and unlike fab__gradient it cannot be used as a
     * switch case label.
     */
    public static final int floating_acition_button_shadow;
    /**
     * These two follow the same pattern and receive 2130838503 and 2130838504 in the static block.
     * That places them between fab__gradient_light (2130838499) and
     * floating_action_button_ic_fab_star (2130838505) by value.
     */
    public static final int floating_action_button_fab_bg_mini;
    public static final int floating_action_button_fab_bg_normal;
    public static final int floating_action_button_ic_fab_star = 2130838505;
    public static final int ico_arrow2x = 2130838552;
    public static final int ico_arrow_grey2x = 2130838553;
    /**
     * This field sits between ico_arrow_grey2x and ptr_rotate_arrow, yet its value, 2130838844, is
     * the largest in the class. Fields are ordered by name, not by value.
     */
    public static final int notification_template_icon_bg = 2130838844;
    /**
     * Another blank final, set to 2130838661 in the static block. Code that needs a constant
     * expression has to use a literal-initialized field instead.
     */
    public static final int pager_sliding_tab_background_tab;
    public static final int ptr_rotate_arrow = 2130838669;
    public static final int ripple_shape_rounded = 2130838672;
    public static final int sky = 2130838683;
    public static final int sun = 2130838811;
    /**
     * The urv_ fields repeat the floating_action_button_ names with their own values, 2130838829
     * to 2130838831. The unprefixed fields hold 2130838503 to 2130838505, so the prefixed and
     * unprefixed names are different identifiers.
     */
    public static final int urv_floating_action_button_fab_bg_mini = 2130838829;
    public static final int urv_floating_action_button_fab_bg_normal = 2130838830;
    public static final int urv_floating_action_button_ic_fab_star = 2130838831;

    static {
        // This block runs once, when the class is first initialized. Java requires each of the
        // four blank finals to be assigned here exactly once, so deleting a line or assigning a
        // field twice stops compilation.
        floating_acition_button_shadow = 2130838502;
        floating_action_button_fab_bg_mini = 2130838503;
        floating_action_button_fab_bg_normal = 2130838504;
        pager_sliding_tab_background_tab = 2130838661;
    }
}
