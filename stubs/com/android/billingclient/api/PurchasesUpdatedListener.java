/* Stand-in for Play Billing's PurchasesUpdatedListener (billing is not rebuilt here). */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
