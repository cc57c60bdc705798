/* Stand-in for play-services-auth's sign-out loader (library internal that the app never runs). */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import androidx.loader.content.Loader;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Set;

public class zbc extends Loader {
    public zbc(Context context, Set<GoogleApiClient> clients) {
        super(context);
    }
}
