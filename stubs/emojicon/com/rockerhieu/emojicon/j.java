/* Stand-in for emojicon (com.rockerhieu.emojicon), not served by any registry: the listener told
 * that EmojiconsFragment's backspace key was clicked, under the ProGuard name the app implements. */
package com.rockerhieu.emojicon;

import android.view.View;

public interface j {

    void onEmojiconBackspaceClicked(View v);
}
