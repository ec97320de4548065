/*
 * Holds one blank final xml name, set to 2131165184 when the static block runs.
 */
package com.marshalchen.ultimateandroiduicomponent;

public final class R$xml {
    public static final int passlock_preferences;

    static {
        passlock_preferences = 2131165184;
    }
}
