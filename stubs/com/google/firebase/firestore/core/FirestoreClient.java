// Stand-in for Firestore's internal FirestoreClient (library internal, never run by the app).
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.bundle.BundleReader;

import java.util.List;

public class FirestoreClient {
    public static void c(FirestoreClient client, BundleReader reader, LoadBundleTask task) {
    }

    public static void e(FirestoreClient client, List list, TaskCompletionSource source) {
    }

    public static void i(FirestoreClient client, String name, TaskCompletionSource source) {
    }

    public static void q(List list, FirestoreClient client) {
    }

    public static void s(FirestoreClient client, TaskCompletionSource source) {
    }

    public static void u(FirestoreClient client, User user) {
    }
}
