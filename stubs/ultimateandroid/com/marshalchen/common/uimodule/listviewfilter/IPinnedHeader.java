/* Stand-in for UltimateAndroid uimodule (com.marshalchen.common.uimodule), not served by any
 * registry: uimodule.listviewfilter.IPinnedHeader, the pinned-header adapter interface. A list
 * with a pinned section header asks its adapter for the header state at the first visible
 * position and lets it fill the header view. Written from the app's implementation
 * (account/FriendListAdapter). */
package com.marshalchen.common.uimodule.listviewfilter;

import android.view.View;

public interface IPinnedHeader {

    /** Fills the pinned header view for the section of position. */
    void configurePinnedHeader(View header, int position);

    /** Pinned-header state for position: 0 hidden, 1 visible, 2 pushed up by the next section. */
    int getPinnedHeaderState(int position);
}
