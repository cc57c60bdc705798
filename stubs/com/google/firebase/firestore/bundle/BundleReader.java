// Stand-in for Firestore's internal BundleReader (library internal, never run by the app).
package com.google.firebase.firestore.bundle;

public class BundleReader {
}
