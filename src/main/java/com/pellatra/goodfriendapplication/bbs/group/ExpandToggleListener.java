/*
 * Switches a post between its clipped and full text views. The expand label's current text is the
 * only record of which view is showing.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.view.View;

class ExpandToggleListener implements View.OnClickListener {
    final PostAdapter adapter;
    final PostDetailHolder holder;

    ExpandToggleListener(PostAdapter postAdapter, PostDetailHolder postDetailHolder) {
        this.adapter = postAdapter;
        this.holder = postDetailHolder;
    }

    @Override
    public void onClick(View view) {
        // The expand label means the post is collapsed, so this branch shows the full copy and
        // switches the label to the collapse text.
        if (this.holder.expandText.getText().toString().equals("查看全文")) {
            this.holder.contentText.setVisibility(View.VISIBLE);
            this.holder.clippedContentText.setVisibility(View.GONE);
            this.holder.expandText.setText("收起");
            return;
        }
        this.holder.contentText.setVisibility(View.GONE);
        this.holder.clippedContentText.setVisibility(View.VISIBLE);
        // Collapsing applies the three-line limit again, the same threshold that LineCountRunnable
        // checks.
        this.holder.clippedContentText.setMaxLines(3);
        this.holder.expandText.setText("查看全文");
    }
}
