/*
 * Connects SignInHubActivity to a loader built from the activity and every client returned by
 * GoogleApiClient.getAllClients. When the loader finishes, the activity's result is set from its
 * zba and zbb accessors and the activity closes.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

import androidx.loader.content.Loader;

import com.google.android.gms.common.api.GoogleApiClient;

import androidx.loader.app.LoaderManager.LoaderCallbacks;

final class zbw implements LoaderCallbacks {
    final SignInHubActivity zba;

    public zbw(SignInHubActivity signInHubActivity, zbv accessMarker) {
        this.zba = signInHubActivity;
    }

    @Override
    public final Loader onCreateLoader(int i, Bundle bundle) {
        return new zbc(this.zba, GoogleApiClient.getAllClients());
    }

    @Override
    public final void onLoadFinished(Loader loader, Object obj) {
        Void result = (Void) obj;
        SignInHubActivity signInHubActivity = this.zba;
        signInHubActivity.setResult(SignInHubActivity.zba(signInHubActivity), SignInHubActivity.zbb(this.zba));
        this.zba.finish();
    }

    @Override
    public final void onLoaderReset(Loader loader) {
    }
}
