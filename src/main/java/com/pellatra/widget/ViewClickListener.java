/*
 * The app's own widget package (com.pellatra.widget), missing from the tree and written from its
 * callers: the listener ShareTextView calls when a clickable part of its text is tapped.
 */
package com.pellatra.widget;

import android.view.View;

/**
 * Receives the ShareTextView itself, not the tapped span, when any clickable part of its text is
 * tapped.
 */
public interface ViewClickListener {

    void onViewClick(View view);
}
