/* Stand-in for emojicon (com.rockerhieu.emojicon), not served by any registry: one emoji of the
 * picker. Emoji are plain Unicode text here, which Android's own fonts draw. */
package com.rockerhieu.emojicon.emoji;

public class Emojicon {

    private final String emoji;

    private Emojicon(String emoji) {
        this.emoji = emoji;
    }

    /** The emoji of one Unicode code point. */
    public static Emojicon fromCodePoint(int codePoint) {
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    /** The emoji as text, ready to insert. */
    public String getEmoji() {
        return emoji;
    }
}
