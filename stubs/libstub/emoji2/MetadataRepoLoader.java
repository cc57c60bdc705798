// Stand-in for emoji2's EmojiCompat.MetadataRepoLoader (library internal, never run by the app).
package libstub.emoji2;

public interface MetadataRepoLoader {
    void b(ForwardingLoaderCallback callback);
}
