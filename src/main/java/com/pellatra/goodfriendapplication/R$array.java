/*
 * Holds int identifiers for the app's array resources, running from 2131623936 for area to
 * 2131623948 for year, one apart in listed order.
 */
package com.pellatra.goodfriendapplication;

public final class R$array {
    public static final int area = 2131623936;
    public static final int colors = 2131623937;
    public static final int day = 2131623938;
    public static final int google_colors = 2131623939;
    public static final int gplus_colors = 2131623940;
    public static final int jazzy_effects = 2131623941;
    public static final int month = 2131623942;
    public static final int pocket_background_colors = 2131623943;
    public static final int pocket_bar_colors = 2131623944;
    public static final int province = 2131623945;
    public static final int pull_colors = 2131623946;
    public static final int sity = 2131623947;
    public static final int year = 2131623948;

    /**
     * The constructor holds no state. Because these values are compile-time constants, classes
     * that read them must be rebuilt after any change.
     */
    public R$array() {
    }
}
