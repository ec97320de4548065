/*
 * Holds int identifiers for the app's boolean resources: eighteen constants covering 2131492864
 * through 2131492881, with no gaps or repeats.
 */
package com.pellatra.goodfriendapplication;

public final class R$bool {
    /**
     * Unlike the other identifier classes, numbers here do not follow the listed order.
     * abc_action_bar_embed_tabs_pre_jb is 2131492864, abc_config_allowActionMenuItemTextWithIcon
     * is 2131492865, this entry is 2131492866, sb__is_phone and sb__is_swipeable are 2131492867
     * and 2131492868, and the rest count up from 2131492869. A value therefore cannot be worked
     * out from a name's position.
     */
    public static final int abc_action_bar_embed_tabs = 2131492866;
    public static final int abc_action_bar_embed_tabs_pre_jb = 2131492864;
    public static final int abc_action_bar_expanded_action_views_exclusive = 2131492869;
    public static final int abc_config_actionMenuItemAllCaps = 2131492870;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 2131492865;
    public static final int abc_config_closeDialogWhenTouchOutside = 2131492871;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131492872;
    public static final int default_circle_indicator_centered = 2131492873;
    public static final int default_circle_indicator_snap = 2131492874;
    public static final int default_line_indicator_centered = 2131492875;
    public static final int default_title_indicator_selected_bold = 2131492876;
    public static final int default_underline_indicator_fades = 2131492877;
    public static final int isTablet = 2131492878;
    public static final int sb__is_phone = 2131492867;
    public static final int sb__is_swipeable = 2131492868;
    public static final int spb_default_mirror_mode = 2131492879;
    public static final int spb_default_progressiveStart_activated = 2131492880;
    public static final int spb_default_reversed = 2131492881;

    public R$bool() {
    }
}
