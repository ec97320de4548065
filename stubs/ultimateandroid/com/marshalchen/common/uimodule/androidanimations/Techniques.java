/* Stand-in for UltimateAndroid uimodule (com.marshalchen.common.uimodule), not served by any
 * registry: androidanimations.Techniques, the view animations that YoYo plays. The app names
 * only BounceIn. Written from the app's calls. */
package com.marshalchen.common.uimodule.androidanimations;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public enum Techniques {

    /** Fades in while the scale grows from 0.3 past full size, dips back and settles at 1. */
    BounceIn {
        @Override
        Animator animatorFor(View target) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(target, "alpha", 0f, 1f, 1f, 1f),
                    ObjectAnimator.ofFloat(target, "scaleX", 0.3f, 1.05f, 0.9f, 1f),
                    ObjectAnimator.ofFloat(target, "scaleY", 0.3f, 1.05f, 0.9f, 1f));
            return set;
        }
    };

    /** The animation of this technique on target, not yet started and without a duration. */
    abstract Animator animatorFor(View target);
}
