/*
 * Holds one int per layout name, arranged like the id and integer tables. Most are constant fields
 * copied into readers at compile time, and twelve are blank finals that the static block assigns
 * when the class is initialized. Values rise in steps of one within many runs of names but jump
 * between runs, so each value is an opaque key that can't be derived from another.
 */
package com.marshalchen.ultimateandroiduicomponent;

public final class R$layout {

    /**
     * The abc_ entries run from 2130968576 to 2130968600 in declaration order, 25 names with no
     * gaps.
     */
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_dialog_title_material = 2130968586;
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
    public static final int abc_select_dialog_material = 2130968599;
    public static final int abc_simple_dropdown_hint = 2130968600;
    /**
     * After the abc_ run, the values jump from 2130968600 to 2130968654. Gaps between neighbours
     * are normal, so a new entry's value can't be inferred from where it is declared.
     */
    public static final int bottom_progressbar = 2130968654;
    public static final int card_swiped_std_card_inner = 2130968657;
    /**
     * Blank final, set to 2130968687 in the static block. crop__layout_done_cancel (2130968688)
     * and cropper_image_view (2130968689, also blank) follow it, so this run is split between the
     * declarations and the static block.
     */
    public static final int crop__activity_crop;
    public static final int crop__layout_done_cancel = 2130968688;
    public static final int cropper_image_view;
    public static final int cube_ptr_classic_default_header = 2130968690;
    public static final int cube_ptr_simple_loading = 2130968691;
    public static final int custom_recycler_view_layout = 2130968692;
    public static final int custom_screen = 2130968693;
    public static final int drop_down_list_footer;
    public static final int drop_down_list_header;
    public static final int elv_undo_popup;
    public static final int empty_progressbar = 2130968705;
    /**
     * This fab__header_container is a layout value (2130968706), separate from the id table's
     * field of the same name (2131755490). The two share a name but not a value.
     */
    public static final int fab__header_container = 2130968706;
    public static final int fab__listview_container = 2130968707;
    public static final int fab__scrollview_container = 2130968708;
    public static final int fab__webview_container = 2130968709;
    public static final int flipper = 2130968710;
    public static final int horizontal_recycler_view = 2130968730;
    public static final int intro_layout = 2130968737;
    public static final int intro_layout2 = 2130968738;
    public static final int listbuddies;
    public static final int listbuddies_gap = 2130968744;
    public static final int menu_animation_main_promoted_action_button = 2130968762;
    public static final int menu_animation_promoted_action_button = 2130968763;
    /**
     * The multi_image_select group interleaves both kinds. 2130968770 and 2130968772 through
     * 2130968775 are blank finals, while multi_image_select_cmp_customer_actionbar holds
     * 2130968771 directly.
     */
    public static final int multi_image_select_activity_default;
    public static final int multi_image_select_cmp_customer_actionbar = 2130968771;
    public static final int multi_image_select_fragment_multi_image;
    public static final int multi_image_select_list_item_camera;
    public static final int multi_image_select_list_item_folder;
    public static final int multi_image_select_list_item_image;
    public static final int notification_media_action = 2130968787;
    public static final int notification_media_cancel_action = 2130968788;
    public static final int notification_template_big_media = 2130968789;
    public static final int notification_template_big_media_narrow = 2130968790;
    public static final int notification_template_lines = 2130968791;
    public static final int notification_template_media = 2130968792;
    public static final int notification_template_part_chronometer = 2130968793;
    public static final int notification_template_part_time = 2130968794;
 
    public static final int passlock_passcode_keyboard;
    public static final int progress_update = 2130968823;
    public static final int refresh_footer = 2130968827;
    public static final int refresh_header = 2130968828;
  
    public static final int residemenu = 2130968830;
    public static final int residemenu_item = 2130968831;
    
    public static final int select_dialog_item_material = 2130968837;
    public static final int select_dialog_multichoice_material = 2130968838;
    public static final int select_dialog_singlechoice_material = 2130968839;
    public static final int showcase_button = 2130968844;
    public static final int showcase_handy = 2130968845;
    public static final int support_simple_spinner_dropdown_item = 2130968861;
    /**
     * swipe_refresh_layout is also an id name with the value 2131755949. The layout value here,
     * 2130968862, is different, so the two fields are not interchangeable.
     */
    public static final int swipe_refresh_layout = 2130968862;
    public static final int swipe_refresh_list_more_layout = 2130968863;

    public static final int swipeable_ultimate_recycler_view_layout = 2130968864;
    public static final int ultimate_listview_layout = 2130968870;
    public static final int ultimate_recycler_view_layout = 2130968871;
    public static final int vertical_recycler_view = 2130968873;
    public static final int video_loading = 2130968874;


    static {
        // Gives the twelve blank finals their values once, at class initialization. A blank final
        // left out here or set twice fails to compile.
        crop__activity_crop = 2130968687;
        cropper_image_view = 2130968689;
        drop_down_list_footer = 2130968699;
        drop_down_list_header = 2130968700;
        elv_undo_popup = 2130968701;
        listbuddies = 2130968743;
        multi_image_select_activity_default = 2130968770;
        multi_image_select_fragment_multi_image = 2130968772;
        multi_image_select_list_item_camera = 2130968773;
        multi_image_select_list_item_folder = 2130968774;
        multi_image_select_list_item_image = 2130968775;
        passlock_passcode_keyboard = 2130968813;
    }
}
