/* Stand-in for emojicon (com.rockerhieu.emojicon), not served by any registry: the listener told
 * which emoji was clicked in EmojiconsFragment's grid (EmojiconGridFragment.OnEmojiconClickedListener),
 * which the app implements. */
package com.rockerhieu.emojicon;

import com.rockerhieu.emojicon.emoji.Emojicon;

/**
 * Unlike the library's Fragment of the same name, this holds only the listener interface.
 */
public class EmojiconGridFragment {

    public interface OnEmojiconClickedListener {

        void onEmojiconClicked(Emojicon emojicon);
    }
}
