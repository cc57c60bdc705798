/* Stand-in for Play Billing's BillingClientStateListener (billing is not rebuilt here). */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
