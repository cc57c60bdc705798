// Stand-in for emoji2's DefaultEmojiCompatConfig (library internal, never run by the app).
package emojiconfig;

import android.content.Context;

public class EmojiConfigFactory {
    public static androidx.emoji2.text.g_2 create(Context context) {
        return null;
    }
}
