/* Stand-in for UltimateAndroid uimodule (com.marshalchen.common.uimodule), not served by any
 * registry: androidanimations.b_2, the view animation entry point (YoYo) under its ProGuard name.
 * b_2.a(technique) gives a Composer; Composer.a(int) sets the duration in milliseconds and
 * Composer.a(View) plays the technique on that view. Written from the app's calls. */
package com.marshalchen.common.uimodule.androidanimations;

import android.animation.Animator;
import android.view.View;

public class b_2 {

    /** Starts composing an animation of the given technique. */
    public static Composer a(Techniques technique) {
        return new Composer(technique);
    }

    public static class Composer {

        private final Techniques technique;
        private long duration = 1000;

        Composer(Techniques technique) {
            this.technique = technique;
        }

        /** Duration of the animation in milliseconds. */
        public Composer a(int millis) {
            this.duration = millis;
            return this;
        }

        /** Plays the animation on target now. */
        public void a(View target) {
            Animator animator = technique.animatorFor(target);
            animator.setDuration(duration);
            animator.start();
        }
    }
}
