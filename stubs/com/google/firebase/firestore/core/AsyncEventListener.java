// Stand-in for Firestore's internal AsyncEventListener (library internal, never run by the app).
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.FirebaseFirestoreException;

public class AsyncEventListener {
    public static void a(AsyncEventListener listener, Object value, FirebaseFirestoreException error) {
    }
}
