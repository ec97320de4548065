/*
 * The app's own widget package (com.pellatra.widget), missing from the tree and written from its
 * callers: a scrolling strip of tabs for a support ViewPager. Tab titles come from the adapter's
 * getPageTitle (the strip follows the adapter's notifyDataSetChanged); a tap selects that page;
 * an indicator under the selected tab follows the pager's scrolling, over a thin underline, with
 * dividers between tabs. The selected tab's text has its own colour.
 */
package com.pellatra.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds one TextView per page in tabsContainer, and data reaches it by two routes. Adapter changes
 * come through adapterObserver to notifyDataSetChanged, which rebuilds every tab. Pager scrolling
 * comes through PageListener, which updates currentPosition and currentPositionOffset for onDraw
 * and scrolls the strip. Nothing is shown until setViewPager has bound a pager.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final PageListener pageListener = new PageListener();
    /**
     * Registered only on the adapter bound last. Both callbacks rebuild the tabs, so an
     * invalidation is handled the same as a content change.
     */
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetChanged();
        }
    };
    private final Paint rectPaint = new Paint();
    private final Paint dividerPaint = new Paint();

    private ViewPager pager;
    /**
     * Kept apart from pager.getAdapter() so the observer is unregistered from the adapter it was
     * registered on, even if the pager's adapter changed in between.
     */
    private PagerAdapter observedAdapter;
    /**
     * Gets every pager callback after the strip has done its own handling.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;

    private int tabCount;
    /**
     * currentPosition plus currentPositionOffset (0 up to 1, toward the next page) say where the
     * pager is during a drag. selectedPosition is the page last reported as selected and only
     * decides the text colours.
     */
    private int currentPosition;
    private int selectedPosition;
    private float currentPositionOffset;
    /**
     * The last scroll target, so scroll events that land on the same x do not call scrollTo again.
     */
    private int lastScrollX;
    /**
     * Lets onPageSelected tell a jump made while idle from a selection that arrives in the middle
     * of a swipe.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF666666;
    private boolean shouldExpand;

    /**
     * All sizes are in pixels. The constructor converts them from dp or sp, and the setters take
     * pixels directly.
     */
    private int indicatorHeight;
    private int underlineHeight;
    private int dividerPadding;
    private int tabPadding;
    private int scrollOffset;
    private int textSize;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill viewport lets expanded tabs stretch to the strip's width. willNotDraw must be
        // false, or the ViewGroup would skip onDraw, which paints the indicator, underline and
        // dividers.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // At xhdpi (density 2) these come to 6, 2, 24, 40 and 104 px. The text size also scales
        // with the user's font scale.
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
        underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
        scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, dm);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm);

        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
    }

    /** Binds the strip to the pager; its adapter must be set already. */
    public void setViewPager(ViewPager pager) {
        // The adapter is checked before anything is unbound, so a rejected call leaves the
        // previous binding intact.
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null)
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        // The old listener and observer are removed first, so binding again does not leave the
        // strip driven by two pagers or two adapters.
        if (this.pager != null)
            this.pager.removeOnPageChangeListener(pageListener);
        if (observedAdapter != null)
            observedAdapter.unregisterDataSetObserver(adapterObserver);
        this.pager = pager;
        observedAdapter = adapter;
        adapter.registerDataSetObserver(adapterObserver);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /** The listener that hears the pager's page changes through the strip. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /** Rebuilds the tabs from the adapter's page titles. */
    private void notifyDataSetChanged() {
        // Returns early while no pager is bound or the pager has no adapter.
        if (pager == null || pager.getAdapter() == null)
            return;
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title becomes an empty tab, so tab indexes still match page indexes.
            addTab(i, title == null ? "" : title);
        }
        // The indicator is put back on the pager's current page with no offset, dropping any
        // partial scroll position.
        currentPosition = pager.getCurrentItem();
        selectedPosition = currentPosition;
        currentPositionOffset = 0f;
        updateTabStyles();
        // Tab positions are unknown until layout, so the scroll to the current tab waits for the
        // next global layout. The listener removes itself, so it runs once per rebuild.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (pager != null) {
                    currentPosition = pager.getCurrentItem();
                    scrollToChild(currentPosition, 0);
                }
            }
        });
        invalidate();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        // Each listener captures its own index. This stays correct because every adapter change
        // rebuilds all the tabs.
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null)
                    pager.setCurrentItem(position);
            }
        });
        tabsContainer.addView(tab, position, tabLayoutParams());
    }

    /**
     * Zero width with weight 1 splits the container's width equally. Otherwise each tab is as wide
     * as its text plus tabPadding on both sides.
     */
    private LinearLayout.LayoutParams tabLayoutParams() {
        return shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View v = tabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                tab.setTextColor(i == selectedPosition ? selectedTextColor : textColor);
            }
        }
    }

    /**
     * Scrolls so the tab at position, shifted by offset pixels, sits scrollOffset from the left
     * edge. For example, a tab at left 300 with offset 0 and scrollOffset 104 gives scroll x 196.
     * The first tab at rest gives 0, because the subtraction is skipped for it.
     */
    private void scrollToChild(int position, int offset) {
        // Positions without a tab view are ignored, so an empty strip or an out-of-range index
        // never reaches getChildAt.
        if (tabCount == 0 || position < 0 || position >= tabsContainer.getChildCount())
            return;
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0)
            newScrollX -= scrollOffset;
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing stops in the layout editor and whenever currentPosition has no tab view.
        if (isInEditMode() || tabCount == 0 || currentPosition >= tabsContainer.getChildCount())
            return;
        final int height = getHeight();

        rectPaint.setColor(underlineColor);
        // The underline spans the whole container, not just the visible part, so it scrolls with
        // the tabs.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // During a swipe both edges of the indicator move linearly from the current tab to the
        // next. For example, offset 0.25 with the current tab at 0..100 and the next at 100..260
        // draws the indicator from 25 to 140.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        rectPaint.setColor(indicatorColor);
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

        dividerPaint.setColor(dividerColor);
        // Draws one divider at the right edge of every tab except the last, inset by
        // dividerPadding at the top and bottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabsContainer.getChildCount())
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            invalidate();
            if (delegatePageListener != null)
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
            // When a swipe ends, the strip snaps to the pager's current item with no offset.
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null)
                scrollToChild(pager.getCurrentItem(), 0);
            if (delegatePageListener != null)
                delegatePageListener.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            // A jump without scrolling (or before layout) moves the indicator at once.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                currentPosition = position;
                currentPositionOffset = 0f;
            }
            // Only the text colours change here. During a swipe the indicator keeps following
            // onPageScrolled.
            updateTabStyles();
            invalidate();
            if (delegatePageListener != null)
                delegatePageListener.onPageSelected(position);
        }
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        invalidate();
    }

    public void setIndicatorHeight(int heightPx) {
        this.indicatorHeight = heightPx;
        invalidate();
    }

    /**
     * Takes a colour resource id and resolves it now, unlike setIndicatorColor and
     * setDividerColor, which take a colour value.
     */
    public void setUnderlineColorResource(int resId) {
        this.underlineColor = ContextCompat.getColor(getContext(), resId);
        invalidate();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        invalidate();
    }

    /**
     * Restyles the existing tabs at once. Tabs built later get the size from updateTabStyles in
     * notifyDataSetChanged.
     */
    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }

    public void setTextColorResource(int resId) {
        this.textColor = ContextCompat.getColor(getContext(), resId);
        updateTabStyles();
    }

    public void setSelectedTextColorResource(int resId) {
        this.selectedTextColor = ContextCompat.getColor(getContext(), resId);
        updateTabStyles();
    }

    /** true: the tabs share the strip's width equally instead of taking their own widths. */
    public void setShouldExpand(boolean shouldExpand) {
        // Existing tabs get new layout params, so the change takes effect without a rebuild.
        this.shouldExpand = shouldExpand;
        for (int i = 0; i < tabsContainer.getChildCount(); i++)
            tabsContainer.getChildAt(i).setLayoutParams(tabLayoutParams());
        requestLayout();
    }
}
