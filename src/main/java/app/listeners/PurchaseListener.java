/*
 * Receives one billing Purchase at a time as purchase updates arrive.
 */
package app.listeners;

import com.android.billingclient.api.Purchase;

public interface PurchaseListener
{
	void onPurchaseUpdated(Purchase purchase);
}
