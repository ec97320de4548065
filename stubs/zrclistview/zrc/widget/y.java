/* Stand-in for ZrcListView (zrc.widget), not served by any registry: the scroll listener of
 * ZrcListView, under the ProGuard name the app implements. */
package zrc.widget;

public interface y {

    /** Scroll state changed: 0 idle, 1 touch scroll, 2 fling (AbsListView's constants). */
    void a(ZrcAbsListView list, int scrollState);

    /** The list scrolled. */
    void a(ZrcAbsListView list, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
