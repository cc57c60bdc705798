/*
 * Runs one of nine deferred jobs, picked by the constructor's integer, on whatever thread executes
 * it. The jobs are a network fetch of logo data for the logo screen, the setup of an emoji font
 * loader, and seven hand-offs that pass the stored target and two arguments to static Firestore or
 * Remote Config methods. The three object fields have no fixed type. Each branch casts them to
 * what it needs, so a type paired with the wrong objects fails with ClassCastException only when
 * run() executes.
 */
package app.listeners;

import callbacks.LoadCallback;

import app.config.ServerConfig;
import app.util.AppUtils;

import com.melbenia.businesscard.EscolherLogotipoActivity;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.bundle.BundleReader;
import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import emojiconfig.EmojiConfigFactory;
import emojiloader.EmojiFontLoader;

import libstub.emoji2.EmojiCompatConfig;
import libstub.emoji2.FontRequestMetadataLoader;
import libstub.emoji2.ForwardingLoaderCallback;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;

public final class BackgroundTaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The type comes last here although it is the first field, and all arguments are stored as
     * given with no checks.
     */
    public BackgroundTaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.target = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
    }

    @Override
    public final void run() {
        // The type selects which deferred task this runnable carries out.
        switch (this.type) {
            case 0: {
                String idToken = (String) this.firstArg;
                ResultChain callback = (ResultChain) this.secondArg;
                EscolherLogotipoActivity activity = (EscolherLogotipoActivity) this.target;
                activity.getClass();
                try {
                    // The token and the activity's logoLibraryId go into the query string as is;
                    // for example, token abc and id 7 give LOGO_URL?idToken=abc&id=7.
                    String url = ServerConfig.LOGO_URL + "?idToken=" + idToken + "&id=" + activity.logoLibraryId;
                    // openStream blocks until the server answers, so this case must not run on
                    // Android's main thread, which rejects network I/O with
                    // NetworkOnMainThreadException.
                    InputStream stream = new URL(url).openStream();
                    String body = AppUtils.readStream(stream);
                    stream.close();
                    callback.complete(body);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.complete(null);
                }
                return;
            }
            case 1: {
                EmojiFontLoader loader = (EmojiFontLoader) this.target;
                LoadCallback loadCallback = (LoadCallback) this.firstArg;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.secondArg;
                loader.getClass();
                try {
                    // A null config means no font provider is available; the throw sends that case
                    // into the catch below, along with every other failure.
                    EmojiCompatConfig config = EmojiConfigFactory.create(loader.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontRequestMetadataLoader metadataLoader = (FontRequestMetadataLoader) config.b;
                    // The executor is stored in the metadata loader while holding d's monitor, and
                    // only then does loading start through a wrapper that keeps both the caller's
                    // callback and that executor.
                    synchronized (metadataLoader.d) {
                        metadataLoader.f = executor;
                    }
                    config.b.b(new ForwardingLoaderCallback(loadCallback, executor));
                } catch (Throwable e) {
                    loadCallback.onFailed(e);
                    executor.shutdown();
                }
                return;
            }
            case 2: {
                // Cases 2 to 7 only unpack the fields and forward them, target first, to a static
                // method, so their behavior lives entirely in the called method.
                Object value = this.firstArg;
                FirebaseFirestoreException error = (FirebaseFirestoreException) this.secondArg;
                AsyncEventListener.a((AsyncEventListener) this.target, value, error);
                return;
            }
            case 3: {
                BundleReader bundleReader = (BundleReader) this.firstArg;
                LoadBundleTask loadBundleTask = (LoadBundleTask) this.secondArg;
                FirestoreClient.c((FirestoreClient) this.target, bundleReader, loadBundleTask);
                return;
            }
            case 4: {
                List list = (List) this.firstArg;
                TaskCompletionSource source = (TaskCompletionSource) this.secondArg;
                FirestoreClient.e((FirestoreClient) this.target, list, source);
                return;
            }
            case 5: {
                String name = (String) this.firstArg;
                TaskCompletionSource source = (TaskCompletionSource) this.secondArg;
                FirestoreClient.i((FirestoreClient) this.target, name, source);
                return;
            }
            case 6: {
                Throwable[] errors = (Throwable[]) this.firstArg;
                Semaphore semaphore = (Semaphore) this.secondArg;
                AsyncQueue.b((Runnable) this.target, errors, semaphore);
                return;
            }
            case 7: {
                Executor executor = (Executor) this.firstArg;
                TaskCompletionSource source = (TaskCompletionSource) this.secondArg;
                AsyncQueue.c((Callable) this.target, executor, source);
                return;
            }
            // Every type outside 0 to 7, negatives included, ends up here and is handled as the
            // Remote Config hand-off.
            default: {
                String key = (String) this.firstArg;
                ConfigContainer container = (ConfigContainer) this.secondArg;
                ConfigGetParameterHandler.a((BiConsumer) this.target, key, container);
                return;
            }
        }
    }
}
