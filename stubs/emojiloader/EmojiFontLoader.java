// Stand-in for emoji2's BackgroundDefaultLoader (library internal, never run by the app).
package emojiloader;

import android.content.Context;

public class EmojiFontLoader {
    public Context context;
}
