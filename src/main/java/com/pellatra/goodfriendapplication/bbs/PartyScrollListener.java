package com.pellatra.goodfriendapplication.bbs;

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
        // States 1 and 2 share one branch, and any other state besides 0 does nothing.
        switch (scrollState) {
            // 当不滚动时
            case 0:
                if (AppServices.getInstance().bitmapUtils.supportResume() && AppServices.getInstance().bitmapUtils.isPaused()) {
                    AppServices.getInstance().bitmapUtils
                            .resume();

                }

                break;
            case 1:
            case 2:

                if (AppServices.getInstance().bitmapUtils.supportPause()
                        && !AppServices.getInstance().bitmapUtils.isPaused())
                    AppServices.getInstance().bitmapUtils.pause();
                break;
            default:
                break;
        }

    }

    /**
     * Only scroll-state changes matter here, so position updates are ignored.
     */
    @Override
    public void onScroll(ZrcAbsListView view, int firstVisibleItem,
                  int visibleItemCount, int totalItemCount) {

    }

}
