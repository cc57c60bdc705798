// Stand-in for emoji2's loader callback that hands on to the default loader (library internal, never run by the app).
package androidx.emoji2.text;

import callbacks.LoadCallback;

import java.util.concurrent.ThreadPoolExecutor;

public class l_2 {
    public l_2(LoadCallback callback, ThreadPoolExecutor executor) {
    }
}
