// Stand-in for Firestore's internal Transaction (library internal, never run by the app).
package com.google.firebase.firestore.core;

public class Transaction {
}
