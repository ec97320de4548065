/* Stand-in for UltimateAndroid common (com.marshalchen.common), not served by any registry:
 * ui.ActivityAnimator, the activity transition helper. Called right after startActivity/finish;
 * it sets the pending transition with the framework's own fade animations (no animation
 * resources of its own). Written from the app's calls. */
package com.marshalchen.common.ui;

import android.app.Activity;

public class ActivityAnimator {

    public ActivityAnimator() {
    }

    /** Fade transition (used when the launcher hands over to the home screen). */
    public void fadeAnimation(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** Un-zoom transition into or out of a full-screen photo: the new screen fades in over the old one. */
    public void unzoomAnimation(Activity activity) {
        // Here this is the same fade as fadeAnimation, whereas the library plays its own unzoom
        // animations.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
