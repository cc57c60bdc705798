/* Stand-in for play-services-base's GoogleApiClient (library internal that the app never runs). */
package com.google.android.gms.common.api;

import java.util.Set;

public abstract class GoogleApiClient {
    public static Set<GoogleApiClient> getAllClients() {
        return null;
    }
}
