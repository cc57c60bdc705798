// Stand-in for emoji2's DefaultEmojiCompatConfig (library internal, never run by the app).
package emojiconfig;

import android.content.Context;

import libstub.emoji2.EmojiCompatConfig;

public class EmojiConfigFactory {
    public static EmojiCompatConfig create(Context context) {
        return null;
    }
}
