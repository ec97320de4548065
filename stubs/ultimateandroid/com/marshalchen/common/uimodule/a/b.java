/* Stand-in for UltimateAndroid uimodule (com.marshalchen.common.uimodule), not served by any
 * registry: uimodule.a.b, the pinned-header adapter interface under its ProGuard name. A list
 * with a pinned section header asks its adapter for the header state at the first visible
 * position and lets it fill the header view. Written from the app's implementation
 * (account/FriendListAdapter). */
package com.marshalchen.common.uimodule.a;

import android.view.View;

public interface b {

    /** Fills the pinned header view for the section of position. */
    void a(View header, int position);

    /** Pinned-header state for position: 0 hidden, 1 visible, 2 pushed up by the next section. */
    int b(int position);
}
