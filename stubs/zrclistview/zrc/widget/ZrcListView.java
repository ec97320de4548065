/* Stand-in for ZrcListView (zrc.widget), not served by any registry: a ListView with
 * pull-to-refresh (pulling down at the top past the header's height and releasing, or refresh(), starts a
 * refresh and calls the refresh-start listener) and load-more (once switched on with startLoadMore(), reaching
 * the end of the list calls the load-more-start listener). The header is drawn in a band opened
 * by drawing the rows lower (touches are shifted to match), the footer in a band of bottom padding
 * under the last row; neither is a row, so item positions and getCount() count only the adapter's
 * rows and the views added with addHeaderView/addFooterView. Neither changes the list's layout, so a
 * setSelection() just before refresh() still holds. */
package zrc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;

public class ZrcListView extends ZrcAbsListView {

    /** The refresh-start and load-more-start listener. */
    public interface OnStartListener {

        /** A pull-down refresh or a load-more has started. */
        void onStart();
    }

    /** The item click listener. */
    public interface OnItemClickListener {

        /** A row was clicked; position counts header views added with addHeaderView. */
        void onItemClick(ZrcListView list, View view, int position, long id);
    }

    /** The scroll listener. */
    public interface OnScrollListener {

        /** Scroll state changed: 0 idle, 1 touch scroll, 2 fling (AbsListView's constants). */
        void onScrollStateChanged(ZrcAbsListView list, int scrollState);

        /** The list scrolled. */
        void onScroll(ZrcAbsListView list, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    private static final long RESULT_SHOW_MILLIS = 800;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int baseBottom;

    private SimpleHeader header;
    private SimpleFooter footer;
    private ZrcListView.OnStartListener refreshListener;
    private ZrcListView.OnStartListener loadMoreListener;
    private ZrcListView.OnScrollListener scrollListener;

    // refresh
    private int headerState = SimpleHeader.STATE_HIDDEN;
    private String headerMessage;
    private int headerShown;
    private int touchOffset;
    private float downY;
    private float pullStartY;
    private boolean pulling;

    // load more
    private boolean loadMoreOn;
    private boolean loadingMore;
    private boolean endWasVisible;
    private int countAtLoad = -1;

    // scrolling
    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    private int itemAnimRes;
    private int lastSeenRow = -1;

    private final Runnable collapseHeader = new Runnable() {
        @Override
        public void run() {
            headerState = SimpleHeader.STATE_HIDDEN;
            headerMessage = null;
            showHeader(0);
        }
    };

    public ZrcListView(Context context) {
        this(context, null);
    }

    public ZrcListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public ZrcListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        baseBottom = getPaddingBottom();
        super.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                scrollState = state;
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(ZrcListView.this, state);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                animateNewRows(first, visible);
                checkLoadMore(first, visible, total);
                if (scrollListener != null) {
                    scrollListener.onScroll(ZrcListView.this, first, visible, total);
                }
            }
        });
    }

    // ---- set-up ---------------------------------------------------------------------------

    public void setHeadable(SimpleHeader header) {
        this.header = header;
        invalidate();
    }

    public void setFootable(SimpleFooter footer) {
        this.footer = footer;
        // the band under the last row where the footer is drawn
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), baseBottom + footer.getHeight());
    }

    public void setOnRefreshStartListener(ZrcListView.OnStartListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreStartListener(ZrcListView.OnStartListener listener) {
        loadMoreListener = listener;
    }

    public void setOnScrollListener(ZrcListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setOnItemClickListener(final ZrcListView.OnItemClickListener listener) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(ZrcListView.this, view, position, id);
            }
        });
    }

    /** Rows that come into view at the bottom while scrolling play this animation resource. */
    public void setItemAnimForBottomIn(int animRes) {
        itemAnimRes = animRes;
    }

    // ---- refresh --------------------------------------------------------------------------

    /** Starts a refresh as if the user had pulled: opens the header and calls the refresh listener. */
    public void refresh() {
        if (headerState == SimpleHeader.STATE_REFRESHING) {
            return;
        }
        startRefresh();
    }

    /** The refresh succeeded. */
    public void setRefreshSuccess() {
        setRefreshSuccess("刷新成功");
    }

    /** The refresh (or a load-more) failed. */
    public void setRefreshFail() {
        setRefreshFail("刷新失败");
    }

    public void setRefreshSuccess(String message) {
        endRefresh(SimpleHeader.STATE_SUCCESS, message);
    }

    public void setRefreshFail(String message) {
        endRefresh(SimpleHeader.STATE_FAIL, message);
        // callers also report a failed load-more this way: let it be tried again
        if (loadingMore) {
            loadingMore = false;
            invalidate();
        }
    }

    private void startRefresh() {
        handler.removeCallbacks(collapseHeader);
        headerState = SimpleHeader.STATE_REFRESHING;
        headerMessage = null;
        if (header != null) {
            showHeader(header.getHeight());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) {
                    refreshListener.onStart();
                }
            }
        });
    }

    private void endRefresh(int state, String message) {
        if (headerState != SimpleHeader.STATE_REFRESHING) {
            return;
        }
        headerState = state;
        headerMessage = message;
        invalidate();
        handler.removeCallbacks(collapseHeader);
        handler.postDelayed(collapseHeader, RESULT_SHOW_MILLIS);
    }

    // ---- load more ------------------------------------------------------------------------

    /** Switches load-more on: reaching the end of the list now calls the load-more listener. */
    public void startLoadMore() {
        loadMoreOn = true;
        loadingMore = false;
        countAtLoad = -1;
        invalidate();
        requestLayout();
    }

    /** The load-more succeeded; the next end of the list loads again. */
    public void setLoadMoreSuccess() {
        loadingMore = false;
        invalidate();
    }

    /** No more to load: switches load-more off until startLoadMore(). */
    public void stopLoadMore() {
        loadMoreOn = false;
        loadingMore = false;
        invalidate();
    }

    private void checkLoadMore(int first, int visible, int total) {
        boolean endVisible = total > 0 && first + visible >= total;
        boolean reached = endVisible
                && ((!endWasVisible && scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
                        || total != countAtLoad);
        endWasVisible = endVisible;
        if (!reached || !loadMoreOn || loadingMore || loadMoreListener == null
                || headerState == SimpleHeader.STATE_REFRESHING) {
            return;
        }
        loadingMore = true;
        countAtLoad = total;
        invalidate();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadMoreListener != null) {
                    loadMoreListener.onStart();
                }
            }
        });
    }

    // ---- layout, drawing, touch -----------------------------------------------------------

    private boolean isAtTop() {
        return getFirstVisiblePosition() == 0
                && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    private void showHeader(int shown) {
        headerShown = shown;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        boolean animating = false;
        int saved = canvas.save();
        // the rows are drawn lower by the height of the open header
        canvas.translate(0, headerShown);
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (footer != null && loadMoreOn && count > 0 && getFirstVisiblePosition() + count >= getCount()) {
            int top = getChildAt(count - 1).getBottom();
            if (top + headerShown < getHeight()) {
                animating = footer.draw(canvas, 0, top, getWidth(), loadingMore);
            }
        }
        canvas.restoreToCount(saved);
        if (header != null && headerShown > 0) {
            animating |= header.draw(canvas, 0, getPaddingTop(), getWidth(), headerShown, headerState, headerMessage);
        }
        if (animating) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pulling = false;
            // a gesture that starts with the header open touches the rows where they are drawn
            touchOffset = headerShown;
            downY = ev.getY() - touchOffset;
        }
        if (touchOffset == 0) {
            return super.dispatchTouchEvent(ev);
        }
        ev.offsetLocation(0, -touchOffset);
        boolean handled = super.dispatchTouchEvent(ev);
        ev.offsetLocation(0, touchOffset);
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (header == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!pulling && headerState == SimpleHeader.STATE_HIDDEN && headerShown == 0
                        && isAtTop() && ev.getY() - downY > touchSlop) {
                    pulling = true;
                    pullStartY = ev.getY();
                    // end the list's own scroll gesture; the pull takes over
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (pulling) {
                    // the header follows the finger at half speed
                    int shown = Math.max(0, (int) ((ev.getY() - pullStartY) / 2));
                    headerState = shown >= header.getHeight()
                            ? SimpleHeader.STATE_RELEASE : SimpleHeader.STATE_PULL;
                    showHeader(shown);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (headerState == SimpleHeader.STATE_RELEASE
                            && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        headerState = SimpleHeader.STATE_HIDDEN;
                        showHeader(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void animateNewRows(int first, int visible) {
        int last = first + visible - 1;
        if (itemAnimRes != 0 && last > lastSeenRow && lastSeenRow >= 0
                && scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            for (int p = Math.max(lastSeenRow + 1, first); p <= last; p++) {
                View child = getChildAt(p - first);
                if (child != null) {
                    child.startAnimation(AnimationUtils.loadAnimation(getContext(), itemAnimRes));
                }
            }
        }
        lastSeenRow = last;
    }
}
