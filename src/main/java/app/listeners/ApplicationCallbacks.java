/*
 * Bundles the application's default callbacks for billing and anonymous sign-in into one object
 * that holds the application. Billing updates are logged, and each purchase is handed to whatever
 * PurchaseListener the application holds at that moment. The default single-purchase handling goes
 * through MultiDexApplication.handlePurchase. When sign-in completes, startup either continues or
 * the failure text is sent to the application's error reporter.
 */
package app.listeners;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.melbenia.businesscard.MultiDexApplication;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * @noinspection ALL
 */
public final class ApplicationCallbacks implements PurchaseListener, BillingErrorListener,
		PurchasesUpdatedListener,
		OnCompleteListener
{
	/**
	 * Shared by every callback below; it supplies the purchase listener, the error reporter and
	 * the startup hook.
	 */
	public final MultiDexApplication application;

	public ApplicationCallbacks(MultiDexApplication application)
	{
		this.application = application;
	}

	@Override
	public void onPurchaseUpdated(Purchase purchase)
	{
		MultiDexApplication.handlePurchase(application, purchase);
	}

	@Override
	public void onBillingError(String message)
	{
		Log.i("MyLog - MultiDexApplication", "DEFAULT billingError: "+message);
	}


	@Override
	public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases)
	{
		Log.i("MyLog - MultiDexApplication",
				"DEFAULT billingListener " + result.getResponseCode() + " " + result.getDebugMessage());
		int responseCode = result.getResponseCode();
		// Code 0 is the billing client's OK. A null list is treated as a failure too, so the loop
		// never sees null. Code 1 is logged as a user cancel.
		if (responseCode != 0 || purchases == null)
		{
			Log.i("MyLog - MultiDexApplication",
					responseCode == 1 ? "billing error caused by a user cancelling the purchase flow"
							: "billing other error");
			return;
		}
		for (Purchase next : purchases)
		{
			Log.i("MyLog - MultiDexApplication", "purchase: " + next.getOrderId() + " state: " + next.getPurchaseState() + " ack: " + next
					.isAcknowledged());
			// Read afresh for each purchase; when it is null, the purchase is only logged.
			PurchaseListener purchaseListener = application.purchaseListener;
			if (purchaseListener != null)
			{
				purchaseListener.onPurchaseUpdated(next);
			}
		}
	}

	@Override
	public void onComplete(Task task)
	{
		// On success sign-in continues in onFirebaseReady. On failure the exception text goes
		// to errorReporter.
		if (task.isSuccessful())
		{
			Log.d("MyLog - MultiDexApplication", "signInAnonymously:success");
			application.onFirebaseReady();
		}
		else
		{
			Log.w("MyLog - MultiDexApplication", "signInAnonymously:failure", task.getException());
			StringBuilder sb = new StringBuilder();
			sb.append("error signin firebase: ");
			sb.append(task.getException());
			application.errorReporter.report(sb.toString());
		}
	}
}
