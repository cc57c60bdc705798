// Stand-in for Crashlytics' internal UserMetadata (library internal, never run by the app).
package com.google.firebase.crashlytics.internal.metadata;

import java.util.List;

public class UserMetadata {
    public static void b(UserMetadata metadata, List list) {
    }
}
