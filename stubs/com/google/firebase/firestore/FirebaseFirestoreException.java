// Stand-in for Firestore's FirebaseFirestoreException (library internal, never run by the app).
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
}
