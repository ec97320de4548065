/*
 * Runs after layout so that the clipped text view's getLineCount() is known, and shows the expand
 * label only when the text exceeds three lines.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.view.View;

class LineCountRunnable implements Runnable {
    final PostAdapter adapter;
    final PostDetailHolder holder;

    LineCountRunnable(PostAdapter postAdapter, PostDetailHolder postDetailHolder) {
        this.adapter = postAdapter;
        this.holder = postDetailHolder;
    }

    @Override
    public void run() {
        if (this.holder.clippedContentText.getLineCount() > 3) {
            this.holder.expandText.setVisibility(View.VISIBLE);
        } else {
            this.holder.expandText.setVisibility(View.GONE);
        }
    }
}
