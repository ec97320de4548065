/*
 * Runnable that shows the fragment's emoji panel, sized to the recorded keyboard height.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.view.View;

class KeyboardLayoutRunnable implements Runnable {
    final HotTopicFragment fragment;

    KeyboardLayoutRunnable(HotTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A kbHeight of zero or less keeps the panel's current height, and the panel is still made
        // visible.
        if (fragment.kbHeight > 0) {
            fragment.emojicon_layout.getLayoutParams().height = fragment.kbHeight;
        }
        fragment.emojicon_layout.setVisibility(View.VISIBLE);
    }
}
