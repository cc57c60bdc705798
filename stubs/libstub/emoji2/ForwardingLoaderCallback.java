// Stand-in for emoji2's loader callback that hands on to the default loader's callback (library internal, never run by the app).
package libstub.emoji2;

import callbacks.LoadCallback;

import java.util.concurrent.ThreadPoolExecutor;

public class ForwardingLoaderCallback {
    public ForwardingLoaderCallback(LoadCallback callback, ThreadPoolExecutor executor) {
    }
}
