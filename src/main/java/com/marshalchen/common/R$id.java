/*
 * Maps names to integer identifiers through public static final int fields, with no methods and no
 * state that changes after class initialization. Fields given literals where they are declared are
 * compile-time constants, embedded into the code that reads them. The fourteen fields declared at
 * the end without values are blank finals set by the static initializer. Those fourteen are read
 * from the class at run time, and reading one of them first triggers initialization of R$id.
 */
package com.marshalchen.common;

public final class R$id {
	/**
	 * Fields are listed by name, not by value. action0 is 2131755746 while action_bar just below
	 * it is 2131755214, so the listing gives no ordering by identifier.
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
	public static final int always = 2131755058;
	public static final int beginning = 2131755104;
	public static final int both = 2131755156;
	public static final int bottom_progress_bar = 2131755343;
	public static final int buttonPanel = 2131755204;
	public static final int cancel_action = 2131755747;
	public static final int checkbox = 2131755206;
	public static final int choice = 2131755157;
	public static final int chronometer = 2131755753;
	public static final int collapseActionView = 2131755108;
	public static final int contentPanel = 2131755199;
	public static final int custom = 2131755203;
	public static final int customPanel = 2131755202;
	/**
	 * The four cw_ fields take consecutive values from 2131755123 to 2131755126. In name order
	 * cw_90 comes last and holds 2131755126, so the numeric suffix does not follow value order.
	 */
	public static final int cw_0 = 2131755123;
	public static final int cw_180 = 2131755124;
	public static final int cw_270 = 2131755125;
	public static final int cw_90 = 2131755126;
	public static final int decor_content_parent = 2131755212;
	public static final int defaultFloatingActionButton = 2131755453;
	public static final int default_activity_button = 2131755191;
	public static final int dialog = 2131755151; 
	public static final int disableHome = 2131755047; 
	public static final int dismiss = 2131755158; 
	public static final int doubleRipple = 2131755119; 
	public static final int dropdown = 2131755152; 
	public static final int edit_query = 2131755216; 
	public static final int emptyview = 2131755455; 
	public static final int end = 2131755105; 
	public static final int end_padder = 2131755757; 
	public static final int error_console = 2131755457; 
	public static final int expand_activities_button = 2131755189; 
	public static final int expanded_menu = 2131755205; 
	public static final int floatingActionViewStub = 2131755454; 
	public static final int home = 2131755018; 
	public static final int homeAsUp = 2131755048; 
	public static final int horizontal = 2131755037; 
	public static final int icon = 2131755193; 
	public static final int ifRoom = 2131755109;
	public static final int image = 2131755190;
	public static final int info = 2131755756;
	public static final int item_touch_helper_previous_elevation = 2131755019;
	public static final int left = 2131755033;
	public static final int line1 = 2131755751;
	public static final int line3 = 2131755755;
	public static final int linear = 2131755127;
	public static final int listMode = 2131755044;
	public static final int list_item = 2131755192;
	public static final int media_actions = 2131755749;
	public static final int middle = 2131755106;
	public static final int mini = 2131755088;
	public static final int multiply = 2131755165;
	public static final int never = 2131755060;
	public static final int none = 2131755049;
	public static final int normal = 2131755045;
	public static final int parentPanel = 2131755195;
	public static final int progress = 2131755851;
	public static final int progress_circular = 2131755023;
	public static final int progress_horizontal = 2131755024;
	public static final int progress_indicator = 2131755958;
	/**
	 * The five ptr_classic_header_rotate_view fields occupy 2131755446 to 2131755450. The base
	 * name holds 2131755449, and the header_text variant holds the lowest value, 2131755446.
	 */
	public static final int ptr_classic_header_rotate_view = 2131755449;
	public static final int ptr_classic_header_rotate_view_header_last_update = 2131755448;
	public static final int ptr_classic_header_rotate_view_header_text = 2131755446;
	public static final int ptr_classic_header_rotate_view_header_title = 2131755447;
	public static final int ptr_classic_header_rotate_view_progressbar = 2131755450;
	public static final int pull_to_refresh_header = 2131755860;
	public static final int radial = 2131755128;
	public static final int radio = 2131755208;
	public static final int rectangle = 2131755068;
	public static final int restart = 2131755121;
	public static final int reveal = 2131755159;
	public static final int reverse = 2131755122;
	public static final int right = 2131755034;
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
	public static final int split_action_bar = 2131755028;
	public static final int src_atop = 2131755167;
	public static final int src_in = 2131755168;
	public static final int src_over = 2131755169;
	public static final int status_bar_latest_event_content = 2131755748;
	public static final int store_house_ptr_frame = 2131755451;
	public static final int submit_area = 2131755225;
	/**
	 * This field (2131755949) and R$layout.swipe_refresh_layout (2130968862) share a name but not
	 * a value. Code picks between them only by the class it names.
	 */
	public static final int swipe_refresh_layout = 2131755949;
	public static final int tabMode = 2131755046;
	public static final int text = 2131755477;
	public static final int text2 = 2131755754;
	public static final int textSpacerNoButtons = 2131755201;
	public static final int time = 2131755752;
	public static final int title = 2131755194;
	public static final int title_template = 2131755197;
	public static final int topPanel = 2131755196;
	public static final int ultimate_list = 2131755452;
	public static final int up = 2131755032;
	public static final int updateCurrentTextView = 2131755848;
	public static final int updatePercentTextView = 2131755850;
	public static final int updateRelayout = 2131755847;
	public static final int updateTotalTextView = 2131755849;
	public static final int useLogo = 2131755053;
	public static final int vertical = 2131755038;
	public static final int withText = 2131755110;
	public static final int wrap_content = 2131755160;
	/**
	 * Blank final, assigned 2131755456 in the static block. Because it is not a constant
	 * expression, case R$id.fullscreen_custom_content does not compile, while a case on a literal
	 * field such as action0 does.
	 */
	public static final int fullscreen_custom_content;
    public static final int basicUltimateListView;
    /**
     * One declaration introduces three blank finals. Each still needs its own assignment in the
     * static block (2131755017, 2131755458 and 2131755956), and leaving one out is a compile
     * error.
     */
    public static final int fab_expand_menu_button, main_content,ultimate_listview_swipe_layout;
    /**
     * These get 2131755948 and 2131755947, next to swipe_refresh_layout at 2131755949, though they
     * are declared far from it.
     */
    public static final int swipeReaLayout, swipe_container;

    /**
     * Declared in the order progress, image, text, and valued 2131755861, 2131755862 and
     * 2131755863 in that order. The static block assigns image first, which changes nothing, since
     * all assignments finish during initialization.
     */
    public static final int pull_to_load_progress, pull_to_load_image, pull_to_load_text;
    /**
     * These four take 2131755864 to 2131755867 and sit just above pull_to_refresh_header
     * (2131755860) and the pull_to_load trio.
     */
    public static final int pull_to_refresh_image, pull_to_refresh_progress, pull_to_refresh_text, pull_to_refresh_updated_at;
 
    static {
        // This block runs once, on the first initialization of R$id. Reading a literal-initialized
        // field does not trigger it, because such reads use the embedded constant, but reading any
        // of these fourteen does.
        fullscreen_custom_content = 2131755456;
        basicUltimateListView = 2131755957;
        fab_expand_menu_button = 2131755017;
        main_content = 2131755458;
        ultimate_listview_swipe_layout = 2131755956;

        pull_to_load_image = 2131755862;
        pull_to_load_progress = 2131755861;
        pull_to_load_text = 2131755863;
        pull_to_refresh_image = 2131755866;
        pull_to_refresh_progress = 2131755864;
        pull_to_refresh_text = 2131755865;
        pull_to_refresh_updated_at = 2131755867;
        // The swipe pair is assigned last. Lines in this block can be reordered freely as long as
        // each of the fourteen blank finals is assigned exactly once.
        swipeReaLayout = 2131755948;
        swipe_container = 2131755947;
       
    }

}
