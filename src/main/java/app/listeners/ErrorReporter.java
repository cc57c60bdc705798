package app.listeners;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melbenia.businesscard.MultiDexApplication;

/**
 * Reports a start-up or billing error: logs it and hands it to the screen registered as the
 * application's billing listener.
 */
public final class ErrorReporter {
    public final MultiDexApplication application;

    public ErrorReporter(MultiDexApplication application) {
        this.application = application;
    }

    public void report(String message) {
        Log.i("MyLog - MultiDexApplication", "error: " + message);
        FirebaseCrashlytics.getInstance().log(message);
        // A billing listener must be registered before any report, or this line throws. The two
        // log calls run first, so the message is recorded either way.
        application.billingListener.onBillingError(message);
    }
}
