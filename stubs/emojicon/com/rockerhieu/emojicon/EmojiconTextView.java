/* Stand-in for emojicon (com.rockerhieu.emojicon), not served by any registry: the text view that
 * shows emoji. Emoji are plain Unicode text here, so it is a TextView. */
package com.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The attrs are only passed on; the library's emojicon attributes such as emojiconSize go unread.
 */
public class EmojiconTextView extends TextView {

    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
