/* Stand-in for emojicon (com.rockerhieu.emojicon), not served by any registry: the text input that
 * takes emoji. Emoji are plain Unicode text here, so it is an EditText. */
package com.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The attrs are only passed on; the library's emojicon attributes such as emojiconSize go unread.
 */
public class EmojiconEditText extends EditText {

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
