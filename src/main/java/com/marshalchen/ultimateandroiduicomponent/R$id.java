/*
 * Gives each identifier name one int value. The class has no methods, so everything here is about
 * how Java sets these fields up. Most fields carry their value in the declaration; being static
 * final with a constant initializer, they are compile-time constants that the compiler copies into
 * every class that reads them. The rest are declared blank and assigned in the single static
 * block, so their values are read from this class at run time, and the first read of one makes
 * this class initialize. Declaration order follows neither name nor value, and nothing in this
 * class reads its own fields.
 */
package com.marshalchen.ultimateandroiduicomponent;

/**
 * Final, so it can't be subclassed. With no declared constructor, Java still supplies a public
 * no-argument one, but an instance would hold nothing because every field is static.
 */
public final class R$id {
    /**
     * These three values rise by one in declaration order, ending 085, 086 and 087. That does not
     * hold across the class, so treat each value as an opaque key and never compute one from
     * another.
     */
    public static final int ARGB_4444 = 2131755085;
    public static final int ARGB_8888 = 2131755086;
    public static final int RGB_565 = 2131755087;
    
    /**
     * action0 is 2131755746 while action_bar just below is 2131755214. Alphabetical neighbours can
     * be far apart in value, so a new entry's place in the list says nothing about the value it
     * needs.
     */
    public static final int action0 = 2131755746;
    public static final int action_bar = 2131755214;
    public static final int action_bar_activity_content = 2131755008;
    public static final int action_bar_container = 2131755213;
    public static final int action_bar_root = 2131755209;
    public static final int action_bar_spinner = 2131755009;
    public static final int action_bar_subtitle = 2131755186;
    public static final int action_bar_title = 2131755185;
    public static final int action_context_bar = 2131755215;
    public static final int action_divider = 2131755750;
    public static final int action_menu_divider = 2131755010;
    public static final int action_menu_presenter = 2131755011;
    public static final int action_mode_bar = 2131755211;
    public static final int action_mode_bar_stub = 2131755210;
    public static final int action_mode_close_button = 2131755187;
    public static final int activity_chooser_view_content = 2131755188;
    public static final int alertTitle = 2131755198;
    
    public static final int beginning = 2131755104;
    public static final int both = 2131755156;
    public static final int bottom = 2131755129;
    public static final int bottom_progress_bar = 2131755343;
    public static final int bottom_separator = 2131755626;
    /**
     * No initializer, so this blank final gets its value only in the static block. It is not a
     * constant variable, so it can't be a switch case label. Callers read the value this class
     * holds at run time instead of a copy fixed when they were compiled, so changing it in the
     * static block needs no recompiling of callers, unlike the initialized fields.
     */
    public static final int btn_back;
    public static final int btn_cancel;
    public static final int btn_done;
    public static final int btn_sep_1 = 2131755351;
    public static final int btn_sep_2 = 2131755352;
    
    public static final int buttonPanel = 2131755204;
    
    
    public static final int button_none = 2131755831;
    
    
    public static final int cancel_action = 2131755747;
    public static final int checkbox = 2131755206;
    public static final int choice = 2131755157;
    
    
    public static final int chronometer = 2131755753;
    
    public static final int collapseActionView = 2131755108;
    
    
    public static final int contentPanel = 2131755199;
    public static final int crop_image;
    
    public static final int custom = 2131755203;
    public static final int customPanel = 2131755202;
    
    public static final int decor_content_parent = 2131755212;
    public static final int defaultFloatingActionButton = 2131755453;
    public static final int default_activity_button = 2131755191;
    
    public static final int description = 2131755349;
    public static final int dialog = 2131755151;
    public static final int disableHome = 2131755047;
    public static final int dismiss = 2131755158;
    public static final int divider_bottom = 2131755347;
    public static final int divider_title = 2131755346;
    public static final int done = 2131755630;
    public static final int done_cancel_bar = 2131755440;
    public static final int dotLayout = 2131755628;
    public static final int doubleRipple = 2131755119;
    /**
     * The drop_down_list entries mix both kinds. drop_down_list_header_default_text_layout
     * (2131755473) has its value here, while its neighbours get 2131755470 to 2131755476 in the
     * static block, so look for a field's value in both places before changing it.
     */
    public static final int drop_down_list_footer_button;
    public static final int drop_down_list_footer_progress_bar;
    public static final int drop_down_list_header_default_text;
    public static final int drop_down_list_header_default_text_layout = 2131755473;
    public static final int drop_down_list_header_image;
    public static final int drop_down_list_header_progress_bar;
    public static final int drop_down_list_header_second_text;
    
    
    public static final int dropdown = 2131755152;
    
    
    
    public static final int edit_query = 2131755216;
    
    public static final int emptyview = 2131755455;
    
    public static final int end = 2131755105;
    
    public static final int end_padder = 2131755757;
    public static final int error_console = 2131755457;
    public static final int expand_activities_button = 2131755189;
    
    public static final int expanded_menu = 2131755205;
    
    
    
    /**
     * The fab__ group has the same mix. fab__header_container (2131755490) and
     * fab__listview_background (2131755492) are blank here and set in the static block, between
     * fab__gradient (2131755491) and fab__scroll_view (2131755493).
     */
    public static final int fab__container = 2131755494;
    public static final int fab__content_top_margin = 2131755495;
    public static final int fab__gradient = 2131755491;
    public static final int fab__header_container;
    public static final int fab__listview_background;
    public static final int fab__scroll_view = 2131755493;
    public static final int fab_expand_menu_button = 2131755017;
    public static final int flingRemove = 2131755075;
    public static final int flip_view = 2131755496;
    public static final int floatingActionViewStub = 2131755454;
    /**
     * fromBottom to fromTop run from 2131755070 to 2131755073, one of the few spots where
     * alphabetical and numeric order agree.
     */
    public static final int fromBottom = 2131755070;
    public static final int fromLeft = 2131755071;
    public static final int fromRight = 2131755072;
    public static final int fromTop = 2131755073;
    public static final int fullscreen_custom_content = 2131755456;
    
    
    public static final int global_container = 2131755345;
    
    public static final int horizontal = 2131755037;
    
    
    public static final int icon = 2131755193;
    public static final int ifRoom = 2131755109;
    public static final int image;
    
    public static final int image_1 = 2131755348;
    public static final int image_2 = 2131755350;
    
    
    public static final int info = 2131755756;
    public static final int item_touch_helper_previous_elevation = 2131755019;
    public static final int left = 2131755033;
    public static final int line1 = 2131755751;
    public static final int line3 = 2131755755;
    public static final int listMode = 2131755044;
    public static final int list_item = 2131755192;
    public static final int main_content = 2131755458;
    public static final int media_actions = 2131755749;
    
    public static final int middle = 2131755106;
    
    public static final int multiply = 2131755165;
    public static final int never = 2131755060;
    public static final int next = 2131755629;
    public static final int none = 2131755049;
    public static final int normal = 2131755045;
    public static final int off = 2131755061;
    public static final int on = 2131755062;
    
    public static final int parentPanel = 2131755195;
    
    
    
    public static final int progress_circular = 2131755023;
    public static final int progress_horizontal = 2131755024;
    
    
    public static final int radio = 2131755208;
    
    public static final int restart = 2131755121;
    public static final int reveal = 2131755159;
    public static final int reverse = 2131755122;
    public static final int right = 2131755034;
    
    public static final int rubber_band = 2131755084;
    public static final int screen = 2131755166;
    public static final int scrollView = 2131755200;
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
    public static final int select_dialog_listview = 2131755228;
    
    public static final int shortcut = 2131755207;
    public static final int showCustom = 2131755050;
    public static final int showHome = 2131755051;
    public static final int showTitle = 2131755052;
    public static final int showcase_button = 2131755025;
    public static final int showcase_sub_text = 2131755026;
    public static final int showcase_title_text = 2131755027;
    public static final int simpleRipple = 2131755120;
    
    public static final int skip = 2131755627;
    public static final int split_action_bar = 2131755028;
    public static final int src_atop = 2131755167;
    public static final int src_in = 2131755168;
    public static final int src_over = 2131755169;
    public static final int status_bar_latest_event_content = 2131755748;
    
    
    
    
    public static final int submit_area = 2131755225;
    
    
    
    
    
    
    
    
    public static final int tabMode = 2131755046;
    
    public static final int text2 = 2131755754;
    public static final int textSpacerNoButtons = 2131755201;
    public static final int time = 2131755752;
    public static final int title = 2131755194;
    public static final int title_template = 2131755197;
    
    
    
    public static final int topPanel = 2131755196;
    
    public static final int triangle = 2131755161;
    public static final int underline = 2131755162;
    public static final int up = 2131755032;
    public static final int useLogo = 2131755053;
    public static final int vertical = 2131755038;
    public static final int view_pager = 2131755573;
    
    public static final int withText = 2131755110;
    public static final int wrap_content = 2131755160;
    
    /**
     * All four are blank finals. The static block sets dynamic_grid_wobble_tag to 2131755013, and
     * expandable, expandable_item and expandable_toggle_button to 2131755014 through 2131755016.
     */
    public static final int dynamic_grid_wobble_tag;
    public static final int expandable;
    public static final int expandable_item;
    public static final int expandable_toggle_button;
    
    
    
    
    
    
    public static final int CropOverlayView;
    public static final int ImageView_image;

    
    /**
     * AppUnlockLinearLayout1 is set to 2131755815 in the static block, one below passcode_logo
     * (2131755816). This group's values are split between the declarations and the static block.
     */
    public static final int AppUnlockLinearLayout1;
    
    public static final int passcode_logo = 2131755816;
    public static final int pin_code_row = 2131755818;
    public static final int pincode_1;
    public static final int pincode_2;
    public static final int pincode_3;
    public static final int pincode_4;
    public static final int tableLayout1 = 2131755823;
    public static final int top_message;
    /**
     * The ten digit button fields are not contiguous. button1 and button2 are 2131755718 and
     * 2131755719, button3 to button9 are 2131755824 to 2131755830, button_none is 2131755831 and
     * button0 is 2131755832. So button0 + 3 gives 2131755835, which is not button3's 2131755824;
     * each digit has to be mapped to its own field.
     */
    public static final int button0;
    public static final int button1;
    public static final int button2;
    public static final int button3;
    public static final int button4;
    public static final int button5;
    public static final int button6;
    public static final int button7;
    public static final int button8;
    public static final int button9;
    public static final int button_erase;

    /**
     * All of these are blank finals assigned in the static block. Most land in 2131755691 to
     * 2131755703, but gap, list_left and list_right sit at 2131755633 to 2131755635, and text and
     * undo at 2131755477 and 2131755478.
     */
    public static final int category_btn;
    public static final int checkmark;
    public static final int commit;
    public static final int cover;
    public static final int footer;
    public static final int gap;
    public static final int grid;
    public static final int image_grid;
    public static final int indicator;
    public static final int list_left;
    public static final int list_right;
    public static final int name;
    public static final int preview;
    public static final int size;
    public static final int text;
    public static final int timeline_area;
    public static final int undo;

    /**
     * radial and linear are 2131755128 and 2131755127. top is 2131755130, one above bottom
     * (2131755129), which is declared near the start of the class.
     */
    public static final int radial = 2131755128;
    public static final int linear = 2131755127;
    public static final int top = 2131755130;
    public static final int ring = 2131755065;
    public static final int circles = 2131755064;
 

    static {
        // Runs once, when the class is initialized, and any outside read of a blank final triggers
        // that. Each blank final must be assigned here exactly once; leaving one out or assigning
        // it twice is a compile error, so adding a blank field means adding its line here too. The
        // assignments are in name order, not declaration order, and their order doesn't matter
        // because none reads another.
        AppUnlockLinearLayout1 = 2131755815;
        CropOverlayView = 2131755445;
        ImageView_image = 2131755444;
        btn_back = 2131755692;
        btn_cancel = 2131755442;
        btn_done = 2131755443;
        button0 = 2131755832;
        button1 = 2131755718;
        button2 = 2131755719;
        button3 = 2131755824;
        button4 = 2131755825;
        button5 = 2131755826;
        button6 = 2131755827;
        button7 = 2131755828;
        button8 = 2131755829;
        button9 = 2131755830;
        button_erase = 2131755833;
        category_btn = 2131755697;
        checkmark = 2131755703;
        commit = 2131755693;
        cover = 2131755699;
        crop_image = 2131755441;
        drop_down_list_footer_button = 2131755471;
        drop_down_list_footer_progress_bar = 2131755470;
        drop_down_list_header_default_text = 2131755475;
        drop_down_list_header_image = 2131755474;
        drop_down_list_header_progress_bar = 2131755472;
        drop_down_list_header_second_text = 2131755476;
        dynamic_grid_wobble_tag = 2131755013;
        expandable = 2131755014;
        expandable_item = 2131755015;
        expandable_toggle_button = 2131755016;
        fab__header_container = 2131755490;
       
        fab__listview_background = 2131755492;
        
        
        footer = 2131755696;
        gap = 2131755634;
        grid = 2131755694;
        image = 2131755190;
        image_grid = 2131755691;
        indicator = 2131755702;
        list_left = 2131755633;
        list_right = 2131755635;
        name = 2131755700;
        pincode_1 = 2131755819;
        pincode_2 = 2131755820;
        pincode_3 = 2131755821;
        pincode_4 = 2131755822;
        preview = 2131755698;
        size = 2131755701;
        text = 2131755477;
        timeline_area = 2131755695;
        top_message = 2131755817;
        undo = 2131755478;
    }

    
    /**
     * These declarations come after the static block in the source, yet their values are ready
     * before it runs. Static final fields with compile-time constant values are initialized ahead
     * of static blocks and other initializers.
     */
    public static final int progress_indicator = 2131755958;
    public static final int ptr_classic_header_rotate_view_header_text = 2131755446;
    public static final int ptr_classic_header_rotate_view_header_title = 2131755447;
    public static final int ptr_classic_header_rotate_view_header_last_update = 2131755448;
    public static final int ptr_classic_header_rotate_view = 2131755449;
    public static final int ptr_classic_header_rotate_view_progressbar = 2131755450;
    public static final int store_house_ptr_frame = 2131755451;
   
    public static final int ultimate_list = 2131755452;
    
    public static final int basicUltimateListView = 2131755957;
    public static final int ultimate_listview_swipe_layout = 2131755956;
    
    
    
    /**
     * swipe_container (2131755947) is declared after swipeReaLayout (2131755948), another place
     * where declaration order and value order differ.
     */
    public static final int swipeReaLayout = 2131755948;
    public static final int swipe_container = 2131755947;
    public static final int swipe_refresh_layout = 2131755949;
    
    /**
     * From updateRelayout to progress, the values rise by one in declaration order, from
     * 2131755847 to 2131755851.
     */
    public static final int updateRelayout = 2131755847;
    public static final int updateCurrentTextView = 2131755848;
    public static final int updateTotalTextView = 2131755849;
    public static final int updatePercentTextView = 2131755850;
    public static final int progress = 2131755851;
    
    /**
     * pull_to_refresh_header through pull_to_refresh_updated_at likewise run from 2131755860 to
     * 2131755867 in declaration order.
     */
    public static final int pull_to_refresh_header = 2131755860;
    public static final int pull_to_load_progress = 2131755861;
    public static final int pull_to_load_image = 2131755862;
    public static final int pull_to_load_text = 2131755863;
    public static final int pull_to_refresh_progress = 2131755864;
    public static final int pull_to_refresh_text = 2131755865;
    public static final int pull_to_refresh_image = 2131755866;
    public static final int pull_to_refresh_updated_at = 2131755867;
    
    public static final int auto = 2131755082;
    public static final int glow = 2131755083;
    public static final int mini = 2131755088;
    public static final int onTouch = 2131755063;
    public static final int clickRemove = 2131755074;
    public static final int onDown = 2131755076;
    public static final int onLongPress = 2131755077;
    public static final int onMove = 2131755078;
    public static final int changing = 2131755059;
    public static final int always = 2131755058;
    public static final int water_drop = 2131755066;
    public static final int rectangle = 2131755068;


    /**
     * The numeric suffixes don't follow the values: cw_0 is 2131755123, cw_180 is 2131755124,
     * cw_270 is 2131755125 and cw_90 is 2131755126. So cw_0 + 1 is cw_180, not cw_90, and a degree
     * count can't be turned into a field value by offset.
     */
    public static final int cw_0 = 2131755123;
    public static final int cw_90 = 2131755126;
    public static final int cw_180 = 2131755124;
    public static final int cw_270 = 2131755125;

    /**
     * home (2131755018) is far from homeAsUp (2131755048), which sits between disableHome
     * (2131755047) and none (2131755049).
     */
    public static final int homeAsUp = 2131755048;
    public static final int home = 2131755018;


    /**
     * iv_background through tv_title run from 2131755869 to 2131755876 in declaration order.
     */
    public static final int iv_background = 2131755869;
    public static final int iv_shadow = 2131755870;
    public static final int sv_left_menu = 2131755871;
    public static final int layout_left_menu = 2131755872;
    public static final int sv_right_menu = 2131755873;
    public static final int layout_right_menu = 2131755874;
    public static final int iv_icon = 2131755875;
    public static final int tv_title = 2131755876;
}
