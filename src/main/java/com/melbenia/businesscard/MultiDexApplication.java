package com.melbenia.businesscard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.orm.SugarContext;

/**
 * The app's process: opens the card database and tracks whether one of its screens is on view.
 */
public class MultiDexApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /** True while a screen of this app is started; navigation from background work waits on it. */
    public static boolean appVisivel;

    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        SugarContext.init(this);
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onTerminate() {
        SugarContext.terminate();
        super.onTerminate();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        appVisivel = ++startedActivities > 0;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        appVisivel = --startedActivities > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
