// Stand-in for emoji2's EmojiCompat.Config (library internal, never run by the app).
package androidx.emoji2.text;

public class g_2 {
    public j_2 b;
}
