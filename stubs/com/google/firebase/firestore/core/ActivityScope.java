// Stand-in for Firestore's internal ActivityScope (library internal, never run by the app).
package com.google.firebase.firestore.core;

import android.app.Activity;

import androidx.fragment.app.D_2;

public class ActivityScope {
    public static void a(D_2 activity, Runnable callback) {
    }

    public static void b(Activity activity, Runnable callback) {
    }
}
