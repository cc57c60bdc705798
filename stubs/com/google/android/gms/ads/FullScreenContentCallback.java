/* Stand-in for Google Mobile Ads' FullScreenContentCallback (an ad service, not rebuilt here). */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
