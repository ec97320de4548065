/* Stand-in for UltimateAndroid uimodule (com.marshalchen.common.uimodule), not served by any
 * registry: androidanimations.YoYo, the view animation entry point.
 * YoYo.with(technique) gives an AnimationComposer; duration(int) sets the duration in milliseconds
 * and playOn(View) plays the technique on that view. Written from the app's calls. */
package com.marshalchen.common.uimodule.androidanimations;

import android.animation.Animator;
import android.view.View;

public class YoYo {

    /** Starts composing an animation of the given technique. */
    public static AnimationComposer with(Techniques technique) {
        return new AnimationComposer(technique);
    }

    public static class AnimationComposer {

        private final Techniques technique;
        private long duration = 1000;

        AnimationComposer(Techniques technique) {
            this.technique = technique;
        }

        /** Duration of the animation in milliseconds. */
        public AnimationComposer duration(int millis) {
            this.duration = millis;
            return this;
        }

        /** Plays the animation on target now. */
        public void playOn(View target) {
            Animator animator = technique.animatorFor(target);
            animator.setDuration(duration);
            animator.start();
        }
    }
}
