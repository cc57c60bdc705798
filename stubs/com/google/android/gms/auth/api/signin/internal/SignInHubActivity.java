/* Stand-in for play-services-auth's sign-in hub activity (library internal that the app never runs). */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;

public class SignInHubActivity extends Activity {
    public static int zba(SignInHubActivity activity) {
        return 0;
    }

    public static Intent zbb(SignInHubActivity activity) {
        return null;
    }
}
