// Stand-in for emoji2's EmojiCompat.MetadataRepoLoader (library internal, never run by the app).
package androidx.emoji2.text;

public interface j_2 {
    void b(l_2 callback);
}
