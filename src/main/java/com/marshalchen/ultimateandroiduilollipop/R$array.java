/*
 * Holds ids for two array resources, google_colors and jazzy_effects.
 */
package com.marshalchen.ultimateandroiduilollipop;

public final class R$array {
    public static final int google_colors = 2131623939;
    public static final int jazzy_effects = 2131623941;
}
