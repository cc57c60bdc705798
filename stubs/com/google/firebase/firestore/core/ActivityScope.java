// Stand-in for Firestore's internal ActivityScope (library internal, never run by the app).
package com.google.firebase.firestore.core;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public class ActivityScope {
    public static void a(FragmentActivity activity, Runnable callback) {
    }

    public static void b(Activity activity, Runnable callback) {
    }
}
