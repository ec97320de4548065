/*
 * Holds the int ID 0x7F070000 of the XML resource passlock_preferences.
 */
package com.pellatra.goodfriendapplication;

public final class R$xml {
    public static final int passlock_preferences=2131165184;
}
