/* Stand-in for Firebase Authentication's user: an anonymous user with a token of its own. */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseUser {
    private final String token = "anon-" + UUID.randomUUID();

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // forceRefresh is ignored.
        return Tasks.forResult(new GetTokenResult(token));
    }
}
