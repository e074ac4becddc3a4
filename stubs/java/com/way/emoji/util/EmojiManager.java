// Replacement for the emoji helper library (not served): the emoji set is the face emoticons U+1F600..U+1F644, each drawn by drawable f_static_<hex code point> when the app has one.
package com.way.emoji.util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class EmojiManager {
    private static final int FIRST_FACE = 0x1F600;
    private static final int LAST_FACE = 0x1F644;
    private static final EmojiManager INSTANCE = new EmojiManager();

    /** Emoji text to drawable name, in keyboard order. */
    private final Map<String, String> emojiMap = new LinkedHashMap<>();

    private EmojiManager() {
        for (int codePoint = FIRST_FACE; codePoint <= LAST_FACE; codePoint++) {
            emojiMap.put(new String(Character.toChars(codePoint)), Integer.toHexString(codePoint));
        }
    }

    public static EmojiManager getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getEmojiMap() {
        return Collections.unmodifiableMap(emojiMap);
    }

    /** The drawable name of an emoji, or null if it is not one of the set. */
    public String getDrawableName(String emoji) {
        return emojiMap.get(emoji);
    }
}
