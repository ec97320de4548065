/* Stand-in for ZrcListView (zrc.widget), not served by any registry: the refresh-start and
 * load-more-start listener of ZrcListView, under the ProGuard name the app implements. */
package zrc.widget;

public interface aa {

    /** A pull-down refresh or a load-more has started. */
    void a();
}
