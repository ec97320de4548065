/* Stand-in for UltimateAndroid common (com.marshalchen.common), not served by any registry:
 * ui.ActivityAnimator under its real name, called by the older layer of the app; it hands on to
 * ui.a, the same helper under its ProGuard name. */
package com.marshalchen.common.ui;

import android.app.Activity;

public class ActivityAnimator {

    public ActivityAnimator() {
    }

    public void unzoomAnimation(Activity activity) {
        new a().b(activity);
    }
}
