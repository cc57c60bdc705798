// Stand-in for emoji2's FontRequestEmojiCompatConfig metadata loader (library internal, never run by the app).
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public class q implements j_2 {
    public final Object d = new Object();
    public Executor f;

    @Override
    public void b(l_2 callback) {
    }
}
