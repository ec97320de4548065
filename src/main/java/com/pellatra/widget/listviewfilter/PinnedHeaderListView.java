/*
 * The app's own widget package (com.pellatra.widget), missing from the tree and written from its
 * callers: a ListView that keeps the header of the section at the top pinned over the list.
 * The adapter says through IPinnedHeader what to
 * show: getPinnedHeaderState(position) is 0 (no pinned header), 1 (header at the top) or 2 (header
 * pushed up by the next section's header), and configurePinnedHeader(header, position) fills the
 * header for that position. configureHeaderView(first visible
 * position) is called from the adapter's onScroll. The header view is given with
 * setPinnedHeaderView (the adapter fills it as a TextView).
 */
package com.pellatra.widget.listviewfilter;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.marshalchen.common.uimodule.listviewfilter.IPinnedHeader;

/**
 * The header view is never added as a child. It is measured and laid out by hand here, then drawn
 * in dispatchDraw after the rows, so it lies on top of them without taking a list position.
 */
public class PinnedHeaderListView extends ListView {

    /**
     * Values returned by the adapter's getPinnedHeaderState. Any other value hides the header.
     */
    private static final int HEADER_GONE = 0;
    private static final int HEADER_VISIBLE = 1;
    private static final int HEADER_PUSHED_UP = 2;

    private View headerView;
    /**
     * Set by configureHeaderView and read in dispatchDraw, so a change shows at the draw that
     * follows its invalidate.
     */
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The view drawn pinned at the top (the adapter's configurePinnedHeader(View, int) fills it). */
    public void setPinnedHeaderView(View view) {
        headerView = view;
        if (headerView != null) {
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Draws over the list without taking part in its fading edge.
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    /** Shows, hides or pushes up the pinned header for the first visible position. */
    public void configureHeaderView(int position) {
        if (headerView == null)
            return;
        IPinnedHeader pinned = pinnedHeaderAdapter();
        // An adapter that is not an IPinnedHeader hides the header, with no invalidate requested
        // here.
        if (pinned == null) {
            headerVisible = false;
            return;
        }
        // Positions of rows added with addHeaderView are not the adapter's positions.
        int adapterPosition = position - getHeaderViewsCount();
        // For example, with two header rows and first visible position 5, the adapter is asked
        // about its position 3. While a header row is still first, the adapter gets a negative
        // position.
        int state = pinned.getPinnedHeaderState(adapterPosition);
        switch (state) {
            case HEADER_GONE:
                headerVisible = false;
                break;
            case HEADER_VISIBLE:
                pinned.configurePinnedHeader(headerView, adapterPosition);
                measureHeader();
                // State 1 pins the header at the very top, at the size just measured for this
                // section.
                headerView.layout(0, 0, headerWidth, headerHeight);
                headerVisible = true;
                break;
            case HEADER_PUSHED_UP:
                pinned.configurePinnedHeader(headerView, adapterPosition);
                measureHeader();
                View firstView = getChildAt(0);
                int bottom = firstView != null ? firstView.getBottom() : headerHeight;
                // When the first row's bottom is above the header's height, the header moves up by
                // the difference. For example, a 40 px header with the row bottom at 25 gives y =
                // -15, so it is drawn from -15 to 25. With no first row, y stays 0.
                int y = bottom < headerHeight ? bottom - headerHeight : 0;
                headerView.layout(0, y, headerWidth, headerHeight + y);
                headerVisible = true;
                break;
            default:
                headerVisible = false;
                break;
        }
        // Requested in every state so dispatchDraw picks up the new position or visibility.
        invalidate();
    }

    private IPinnedHeader pinnedHeaderAdapter() {
        ListAdapter adapter = getAdapter();
        // Rows added with addHeaderView make the list wrap its adapter, so the wrapped adapter is
        // checked instead.
        if (adapter instanceof HeaderViewListAdapter)
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        return adapter instanceof IPinnedHeader ? (IPinnedHeader) adapter : null;
    }

    private void measureHeader() {
        // The width is forced to the list's own width and the height is left free, so the header
        // takes its natural height at full width. Before the first layout getWidth() is 0.
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        headerView.measure(widthSpec, heightSpec);
        headerWidth = headerView.getMeasuredWidth();
        headerHeight = headerView.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // Re-measured on every list measure, so onLayout has a size ready before
            // configureHeaderView measures it again for the section.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (headerView != null) {
            // Every layout, including the one requested by setPinnedHeaderView, puts the header
            // back at the top. It then re-applies the adapter's state for the first visible row.
            headerView.layout(0, 0, headerWidth, headerHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the rows so it covers them, and only while configureHeaderView has marked it
        // visible.
        if (headerView != null && headerVisible)
            drawChild(canvas, headerView, getDrawingTime());
    }
}
