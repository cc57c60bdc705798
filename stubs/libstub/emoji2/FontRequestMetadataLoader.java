// Stand-in for emoji2's FontRequestEmojiCompatConfig metadata loader (library internal, never run by the app).
package libstub.emoji2;

import java.util.concurrent.Executor;

public class FontRequestMetadataLoader implements MetadataRepoLoader {
    public final Object d = new Object();
    public Executor f;

    @Override
    public void b(ForwardingLoaderCallback callback) {
    }
}
