/* Stand-in for ZrcListView (zrc.widget), not served by any registry: the list base class that the
 * app's scroll listeners (ZrcListView.OnScrollListener) receive. The list itself is an android.widget.ListView. */
package zrc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public abstract class ZrcAbsListView extends ListView {

    public ZrcAbsListView(Context context) {
        super(context);
    }

    public ZrcAbsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZrcAbsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
