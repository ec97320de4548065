/* Stand-in for emojicon (com.rockerhieu.emojicon), not served by any registry: the listener told
 * which emoji was clicked in EmojiconsFragment, under the ProGuard name the app implements. */
package com.rockerhieu.emojicon;

import com.rockerhieu.emojicon.emoji.Emojicon;

public interface c {

    void onEmojiconClicked(Emojicon emojicon);
}
