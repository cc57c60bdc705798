// Stand-in for Firestore's internal auth User (library internal, never run by the app).
package com.google.firebase.firestore.auth;

public class User {
}
