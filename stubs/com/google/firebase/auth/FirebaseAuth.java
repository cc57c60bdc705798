/*
 * Stand-in for Firebase Authentication (a sign-in service, not rebuilt here): anonymous sign-in
 * always succeeds on this device and keeps the user until the process ends.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        if (currentUser == null) {
            currentUser = new FirebaseUser();
        }
        // The task is already complete when returned.
        return Tasks.forResult(new AuthResult());
    }
}
