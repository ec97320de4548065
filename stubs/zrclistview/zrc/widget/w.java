/* Stand-in for ZrcListView (zrc.widget), not served by any registry: the item click listener of
 * ZrcListView, under the ProGuard name the app implements. */
package zrc.widget;

import android.view.View;

public interface w {

    /** A row was clicked; position counts header views added with ZrcListView.a(View...). */
    void a(ZrcListView list, View view, int position, long id);
}
