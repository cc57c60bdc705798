// Stand-in for emoji2's EmojiCompat.Config (library internal, never run by the app).
package libstub.emoji2;

public class EmojiCompatConfig {
    public MetadataRepoLoader b;
}
