/* Stand-in for UltimateAndroid common (com.marshalchen.common), not served by any registry:
 * ui.ListViewWithOutScrollBar, a ListView that measures to the full height of all its items, so
 * it does not scroll itself and can sit inside a list row or a scroll view. Written from the
 * app's layouts and calls. */
package com.marshalchen.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewWithOutScrollBar extends ListView {

    public ListViewWithOutScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fullHeight = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, fullHeight);
    }
}
