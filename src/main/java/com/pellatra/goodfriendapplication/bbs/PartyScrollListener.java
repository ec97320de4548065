/*
 * Pauses the shared bitmap loader while the party list is dragged or flung and resumes it once
 * scrolling stops. Each branch checks both support and the current state, so pause and resume are
 * called only when they change something.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.widget.AbsListView;

import com.pellatra.goodfriendapplication.app.AppServices;
import zrc.widget.ZrcAbsListView;
import zrc.widget.ZrcListView;

class PartyScrollListener implements ZrcListView.OnScrollListener {
    final PartyFragment fragment;

    PartyScrollListener(PartyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(ZrcAbsListView absListView, int scrollState) {
        // Touch scrolling and flinging share one branch, and any other state besides idle does
        // nothing.
        switch (scrollState) {
            // 当不滚动时
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Resumes only if resuming is supported and the loader is actually paused.
                if (AppServices.getInstance().bitmapUtils.supportResume() && AppServices.getInstance().bitmapUtils.isPaused()) {
                    AppServices.getInstance().bitmapUtils
                            .resume();

                }

                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:

                // Pauses only if pausing is supported and the loader is not already paused.
                if (AppServices.getInstance().bitmapUtils.supportPause()
                        && !AppServices.getInstance().bitmapUtils.isPaused())
                    AppServices.getInstance().bitmapUtils.pause();
                break;
            default:
                break;
        }

    }

    /**
     * Left empty; only the scroll state matters here.
     */
    @Override
    public void onScroll(ZrcAbsListView view, int firstVisibleItem,
                  int visibleItemCount, int totalItemCount) {

    }

}
