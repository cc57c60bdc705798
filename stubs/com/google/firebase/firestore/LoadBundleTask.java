// Stand-in for Firestore LoadBundleTask (library internal, never run by the app).
package com.google.firebase.firestore;

public class LoadBundleTask {
}
