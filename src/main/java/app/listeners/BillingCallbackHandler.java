/*
 * Routes many unrelated asynchronous callbacks through one class: each instance stores a kind
 * number and two objects, and the interface methods switch on kind to pick a body that casts those
 * objects to the types it needs. The bodies cover Play Billing acknowledgements and product-detail
 * responses that store purchases and prices on the application and the purchase screens, SQLite
 * work on the datatransport event store, a logo grid built once a Firebase token arrives, and
 * pass-throughs to Firestore transaction and Remote Config helpers. onProductDetailsResponse
 * ignores kind and always reads first as a ProductQueryHolder. The method an instance is
 * registered with must match the kind it was built with, since nothing here checks the pairing.
 */
package app.listeners;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.melbenia.businesscard.BibliotecaLogotiposActivity;
import com.melbenia.businesscard.MultiDexApplication;
import com.melbenia.businesscard.PremiumNovo.ApprovedPurchaseModalActivity;
import com.melbenia.businesscard.PremiumNovo.ChangePurchaseSplashActivity;
import com.melbenia.businesscard.PremiumNovo.PurchaseActivity;
import com.melbenia.businesscard.PremiumNovo.PurchaseAnnualPromoActivity;
import com.melbenia.businesscard.PremiumNovo.PurchaseWeekPromoActivity;
import com.melbenia.businesscard.PremiumNovo.SplashActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.firestore.core.Transaction;
import com.google.firebase.firestore.core.TransactionRunner;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import helpers.ProductQueryHolder;
import app.premium.purchase.AnnualPromoDialogRunnable;
import app.premium.purchase.ChangePurchaseRunnable;
import app.premium.purchase.PremiumHelper;
import app.premium.purchase.PurchaseDialogRunnable;
import app.premium.purchase.SplashBillingListener;
import app.premium.purchase.WeekPromoDialogRunnable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class BillingCallbackHandler
implements OnCompleteListener,
Continuation,
AcknowledgePurchaseResponseListener,
ProductDetailsResponseListener,
datatransport.CriticalSection,
datatransport.StoreFunction {
    // selects which of the callback bodies below runs
    public final int kind;

    /**
     * Host object the chosen body casts and acts on: an activity, the application, a
     * SQLiteEventStore, an Uploader, a TransactionRunner, a ConfigFetchHandler, a
     * ConfigRealtimeHttpClient or a ProductQueryHolder, depending on kind and method.
     */
    public final Object first;

    /**
     * Extra argument whose type also depends on kind: the Purchase being acknowledged, a SQL
     * string, a TransportContext, an Iterable of ids, a Map of counts, the logo list, a Task, a
     * Transaction, a Date or a header map; onProductDetailsResponse never reads it.
     */
    public final Object second;

    /**
     * Stores the three values without checks, so a kind paired with objects of the wrong types
     * only shows up as a ClassCastException when the callback fires.
     */
    public BillingCallbackHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Every branch treats response code 0, Play Billing's OK, as success and only then saves the
     * Purchase held in second through PremiumHelper and moves its host on. On any other code,
     * kinds 1 and 3 to 6 do nothing at all; the default branch, taken by every kind other than 1
     * and 3 to 6, logs and still calls onTaskCompleted, so the splash screen advances on both
     * outcomes.
     */
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        switch (kind) {
            case 1: {
                MultiDexApplication hostvar = (MultiDexApplication) first;
                if (result.getResponseCode() == 0) {
                    Log.i("MyLog - MultiDexApplication", "purchase acknowleged - agora voce \u00e9 premium");
                    PremiumHelper.savePurchase(hostvar, (Purchase) second);
                    Intent it = new Intent(hostvar.getApplicationContext(), ApprovedPurchaseModalActivity.class);
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                    // non-activity context such as the application.
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    hostvar.startActivity(it);
                }
                return;
            }
            case 3: {
                ChangePurchaseSplashActivity a = (ChangePurchaseSplashActivity) first;
                if (result.getResponseCode() == 0) {
                    Log.i("MyLog - ChangePurchaseSplashActivity", "purchase acknowleged - agora voce \u00e9 premium");
                    // resetPurchases is called before savePurchase, so the reset cannot touch the
                    // purchase stored right after it.
                    PremiumHelper.resetPurchases(a);
                    PremiumHelper.savePurchase(a, (Purchase) second);
                    a.runOnUiThread(new ChangePurchaseRunnable(a, 0));
                }
                return;
            }
            case 4: {
                PurchaseActivity a = (PurchaseActivity) first;
                if (result.getResponseCode() == 0) {
                    Log.i("MyLog - PurchaseActivity", "purchase acknowleged - agora voce \u00e9 premium");
                    PremiumHelper.savePurchase(a, (Purchase) second);
                    // The switch is read when the acknowledgement arrives, not when the purchase
                    // started, so toggling it in between changes which dialog variant (1 when
                    // checked, 2 when not) is shown.
                    if (a.binding.purchaseSwitch.isChecked()) {
                        a.runOnUiThread(new PurchaseDialogRunnable(a, 1));
                    }
                    else {
                        a.runOnUiThread(new PurchaseDialogRunnable(a, 2));
                    }
                }
                return;
            }
            case 5: {
                PurchaseAnnualPromoActivity a = (PurchaseAnnualPromoActivity) first;
                if (result.getResponseCode() == 0) {
                    Log.i("MyLog - PurchaseAnnualPromo", "purchase acknowleged - agora voce \u00e9 premium");
                    PremiumHelper.savePurchase(a, (Purchase) second);
                    a.runOnUiThread(new AnnualPromoDialogRunnable(a, 1));
                }
                return;
            }
            case 6: {
                PurchaseWeekPromoActivity a = (PurchaseWeekPromoActivity) first;
                if (result.getResponseCode() == 0) {
                    Log.i("MyLog - PurchaseWeekPromo", "purchase acknowleged - agora voce \u00e9 premium");
                    PremiumHelper.savePurchase(a, (Purchase) second);
                    a.runOnUiThread(new WeekPromoDialogRunnable(a, 1));
                }
                return;
            }
            default: {
                SplashActivity a = (SplashActivity) first;
                if (result.getResponseCode() == 0) {
                    Log.i("MyLog - Splash", "purchase acknowleged subs - agora voce \u00e9 premium");
                    PremiumHelper.savePurchase(a, (Purchase) second);
                }
                else {
                    Log.i("MyLog - Splash", "billing error ack");
                }
                // Called after the save on success, so the splash screen continues with the
                // purchase already stored.
                a.onTaskCompleted();
                return;
            }
        }
    }

    /**
     * Runs a database step against the SQLiteDatabase passed in as value, with the event store
     * taken from first. Kind 15 purges events with 16 or more attempts and returns null; any other
     * kind loads a batch of events with their metadata and returns the list.
     */
    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 15: {
                SQLiteDatabase db = (SQLiteDatabase) value;
                datatransport.SQLiteEventStore t = (datatransport.SQLiteEventStore) first;
                // The SQL text in second runs first, before any counting or deleting.
                db.compileStatement((String) second).execute();
                // The per-transport counts must be read before the DELETE below removes the same
                // rows; in the reverse order the query would find nothing and no drop would be
                // reported.
                Cursor result = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (result.moveToNext()) {
                        int count = result.getInt(0);
                        String name = result.getString(1);
                        t.k(count, datatransport.DropReason.MAX_RETRIES_REACHED, name);
                    }
                }
                finally {
                    // Closed in finally so the cursor is released even if k throws.
                    result.close();
                }
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            }
            default: {
                SQLiteDatabase db = (SQLiteDatabase) value;
                datatransport.SQLiteEventStore t = (datatransport.SQLiteEventStore) first;
                datatransport.EventStoreConfig config = t.d;
                int numEventsToReturn = config.b;
                datatransport.TransportContext j = (datatransport.TransportContext) second;
                ArrayList events = t.g(db, j, numEventsToReturn);
                for (datatransport.Priority priority : datatransport.Priority.values()) {
                    // Skips the Priority equal to j.c, since the first call to g above already
                    // used j itself.
                    if (priority == j.c) continue;
                    // Each further call to g asks only for the room left. Example: config.b is 10
                    // and the first call returns 4, so the next priority is asked for 6; if that
                    // returns 6, remaining becomes 0 and the loop stops.
                    int remaining = config.b - events.size();
                    if (remaining <= 0) break;
                    events.addAll(t.g(db, j.b(priority), remaining));
                }
                HashMap<Long, Set<datatransport.EventMetadata>> metadata = new HashMap<>();
                // Builds one IN clause from the a value of every loaded event so all metadata
                // comes back in a single query; for example values 3, 7 and 9 give event_id IN
                // (3,7,9).
                StringBuilder where = new StringBuilder("event_id IN (");
                for (int i = 0; i < events.size(); i++) {
                    where.append(((datatransport.PersistedEvent) events.get(i)).a);
                    if (i < events.size() - 1) {
                        where.append(',');
                    }
                }
                where.append(')');
                Cursor cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"}, where.toString(), null, null, null, null);
                try {
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        // Groups rows by event_id, creating the set on the first row seen for that
                        // id.
                        Set<datatransport.EventMetadata> set = metadata.get(eventId);
                        if (set == null) {
                            set = new HashSet<>();
                            metadata.put(eventId, set);
                        }
                        set.add(new datatransport.EventMetadata(cursor.getString(1), cursor.getString(2)));
                    }
                }
                finally {
                    cursor.close();
                }
                // A ListIterator lets each event be replaced in place with set, keeping the order
                // in which the queries returned them.
                ListIterator iterator = events.listIterator();
                while (iterator.hasNext()) {
                    datatransport.PersistedEvent event = (datatransport.PersistedEvent) iterator.next();
                    // Events that have no metadata rows stay exactly as loaded.
                    if (!metadata.containsKey(event.a)) continue;
                    // Starts from a builder got from the event's c, adds every name/value pair of
                    // its set, and stores a new PersistedEvent with the same a and b but the newly
                    // built value.
                    datatransport.EventBuilder builder = event.c.c();
                    long eventId = event.a;
                    for (datatransport.EventMetadata entry : metadata.get(eventId)) {
                        builder.a(entry.a, entry.b);
                    }
                    datatransport.EventInternal built = builder.b();
                    iterator.set(new datatransport.PersistedEvent(eventId, event.b, built));
                }
                return events;
            }
        }
    }

    /**
     * Both kinds run purely for their effect and return null.
     */
    @Override
    public Object b() {
        switch (kind) {
            case 13: {
                datatransport.SQLiteEventStore store = (datatransport.SQLiteEventStore) ((datatransport.Uploader) first).c;
                Iterable iterable = (Iterable) second;
                // An empty iterable skips the statement, so no DELETE is built with an empty id
                // list.
                if (iterable.iterator().hasNext()) {
                    String statement = "DELETE FROM events WHERE _id in " + datatransport.SQLiteEventStore.E(iterable);
                    store.a().compileStatement(statement).execute();
                }
                return null;
            }
            default: {
                datatransport.Uploader uploader = (datatransport.Uploader) first;
                // second maps a String key to an Integer count; each pair is passed to k on the
                // Uploader's i store with INVALID_PAYLOD, the count widened to long. A value that
                // is not an Integer throws ClassCastException.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) second).entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    datatransport.DropReason reason = datatransport.DropReason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    ((datatransport.SQLiteEventStore) uploader.i).k(count, reason, key);
                }
                return null;
            }
        }
    }

    /**
     * On code 0, files each returned product into one of four application fields by comparing its
     * id with weekProductId, weekPromoProductId, yearProductId and yearPromoProductId; a product
     * matching none is ignored and a repeated id overwrites the earlier one. Each filled product
     * then has its offers and prices derived, the week block running before the year promo block
     * because the discount there reads weeklyPriceMicros. Purchase queries start only when
     * hasAllProductDetails() holds; every other outcome ends in an errorReporter report.
     */
    @Override
    public void onProductDetailsResponse(BillingResult arg, List<ProductDetails> list) {
        ProductQueryHolder proddetailsqueries = (ProductQueryHolder) first;
        Log.i("MyLog - MultiDexApplication", "queryproductdetails subs");

        int code = arg.getResponseCode();

        MultiDexApplication app = (MultiDexApplication) proddetailsqueries.app;

        if (code == 0) {
            for (ProductDetails spd : list) {
                if (spd.getProductId().equals(app.weekProductId)) {
                    app.weekSubscriptionProductDetails = spd;
                }
                if (spd.getProductId().equals(app.weekPromoProductId)) {
                    app.weekPromoSubscriptionProductDetails = spd;
                }
                if (spd.getProductId().equals(app.yearProductId)) {
                    app.yearSubscriptionProductDetails = spd;
                }
                if (spd.getProductId().equals(app.yearPromoProductId)) {
                    app.yearPromoSubscriptionProductDetails = spd;
                }
            }

            Log.i("MyLog - MultiDexApplication", "weekSubscriptionProductDetails: " + app.weekSubscriptionProductDetails);
            Log.i("MyLog - MultiDexApplication", "weekPromoSubscriptionProductDetails: " + app.weekPromoSubscriptionProductDetails);
            Log.i("MyLog - MultiDexApplication", "yearSubscriptionProductDetails: " + app.yearSubscriptionProductDetails);
            Log.i("MyLog - MultiDexApplication", "yearPromoSubscriptionProductDetails: " + app.yearPromoSubscriptionProductDetails);

            if (app.weekSubscriptionProductDetails != null) {
                Log.i("MyLog - MultiDexApplication", "setWeekSubscription");
                // weekOffer and trialOffer are not cleared beforehand, so when no offer matches
                // they keep whatever an earlier response stored.
                if (app.weekSubscriptionProductDetails.getSubscriptionOfferDetails() != null) {
                    // In Play Billing a base plan's offer has a null offer id, so the first offer
                    // without an id is taken as the plain weekly plan.
                    for (ProductDetails.SubscriptionOfferDetails p : app.weekSubscriptionProductDetails.getSubscriptionOfferDetails()) {
                        if (p.getOfferId() == null) {
                            app.weekOffer = p;
                            break;
                        }
                    }
                    // The trial offer is matched against app.trialOfferId; equals is called on the
                    // offer's id, so a null trialOfferId never matches.
                    for (ProductDetails.SubscriptionOfferDetails p : app.weekSubscriptionProductDetails.getSubscriptionOfferDetails()) {
                        if (p.getOfferId() != null) {
                            if (p.getOfferId().equals(app.trialOfferId)) { // free trial
                                app.trialOffer = p;
                                break;
                            }
                        }
                    }
                    if (app.trialOffer != null) { // free trial
                        Log.i("MyLog - MultiDexApplication", "encontrou oferta trial");
                        for (ProductDetails.PricingPhase pp : app.trialOffer.getPricingPhases().getPricingPhaseList()) {
                            Log.i("MyLog - MultiDexApplication", "PrincingPhase: " + pp.getFormattedPrice());

                            // A zero-price phase is the free trial; its billing period is an ISO
                            // 8601 duration such as P3D or P1W, where index 1 holds the count and
                            // index 2 the unit. Example: P3D gives trialQuantity 3 and periodUnit
                            // 'D'.
                            if (pp.getPriceAmountMicros() == 0L) {
                                // When index 1 is not a digit, trialQuantity keeps its previous
                                // value while periodUnit is still set.
                                if (Character.isDigit(pp.getBillingPeriod().charAt(1))) {
                                    app.trialQuantity = Character.getNumericValue(pp.getBillingPeriod().charAt(1));
                                    Log.i("MyLog - MultiDexApplication", "trial quantity: " + app.trialQuantity);
                                }

                                app.periodUnit = pp.getBillingPeriod().charAt(2);
                            }
                            else {
                                // A paid phase after the trial sets weeklyPrice, but a found base
                                // plan later overwrites it.
                                app.weeklyPrice = pp.getFormattedPrice();
                            }
                        }
                    }
                    if (app.weekOffer != null) {
                        Log.i("MyLog - MultiDexApplication", "encontrou plano basico");
                        // All three values come from the first pricing phase of the weekly base
                        // plan; the micros value feeds the annual discount computed in the year
                        // promo block.
                        app.weekCurrency = app.weekOffer.getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode();
                        app.weeklyPrice = app.weekOffer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                        app.weeklyPriceMicros = app.weekOffer.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
                    }
                    else {
                        Log.i("MyLog - MultiDexApplication", "nao encontrou plano basico");
                        app.errorReporter.report("weekOffer null");
                    }
                }
                else {
                    app.errorReporter.report("weekSubscriptionProductDetails.getSubscriptionOfferDetail null");
                }
            }
            if (app.weekPromoSubscriptionProductDetails != null) {
                Log.i("MyLog - MultiDexApplication", "setWeekPromoSubscription");
                if (app.weekPromoSubscriptionProductDetails.getSubscriptionOfferDetails() != null) {
                    for (ProductDetails.SubscriptionOfferDetails p : app.weekPromoSubscriptionProductDetails.getSubscriptionOfferDetails()) {
                        if (p.getOfferId() == null) {
                            app.weekPromoOffer = p;
                            break;
                        }
                    }
                    if (app.weekPromoOffer != null) {
                        Log.i("MyLog - MultiDexApplication", "encontrou plano basico");

                        app.weeklyPromoPrice = app.weekPromoOffer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                        app.weeklyPromoPriceMicros = app.weekPromoOffer.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
                    } else {
                        Log.i("MyLog - MultiDexApplication", "nao encontrou plano basico");
                        app.errorReporter.report("weekPromoOffer null");
                    }
                }
                else {
                    app.errorReporter.report("weekPromoSubscriptionProductDetails.getSubscriptionOfferDetails null");
                }
            }
            if (app.yearSubscriptionProductDetails != null) {
                Log.i("MyLog - MultiDexApplication", "setYearSubscription");
                if (app.yearSubscriptionProductDetails.getSubscriptionOfferDetails() != null) {
                    for (ProductDetails.SubscriptionOfferDetails p : app.yearSubscriptionProductDetails.getSubscriptionOfferDetails()) {
                        if (p.getOfferId() == null) {
                            app.yearOffer = p;
                            break;
                        }
                    }
                    if (app.yearOffer != null) {
                        Log.i("MyLog - MultiDexApplication", "encontrou plano basico");

                        // For the regular yearly product only the formatted price of the first
                        // base-plan phase is kept.
                        app.purchasePrice = app.yearOffer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    }
                    else {
                        Log.i("MyLog - MultiDexApplication", "nao encontrou plano basico");
                        app.errorReporter.report("yearOffer null");
                    }
                }
                else {
                    app.errorReporter.report("yearSubscriptionProductDetails.getSubscriptionOfferDetails null");
                }
            }
            if (app.yearPromoSubscriptionProductDetails != null) {
                Log.i("MyLog - MultiDexApplication", "setYearPromoSubscription");
                if (app.yearPromoSubscriptionProductDetails.getSubscriptionOfferDetails() != null) {
                    for (ProductDetails.SubscriptionOfferDetails p : app.yearPromoSubscriptionProductDetails.getSubscriptionOfferDetails()) {
                        if (p.getOfferId() == null) {
                            app.yearPromoOffer = p;
                            break;
                        }
                    }
                    if (app.yearPromoOffer != null) {
                        Log.i("MyLog - MultiDexApplication", "encontrou plano basico");

                        app.annualCurrencyCode = app.yearPromoOffer.getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode();
                        app.annualPrice = app.yearPromoOffer.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                        app.annualPriceMicros = app.yearPromoOffer.getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();

                        // discount of the yearly promo against 52 weekly payments, in percent
                        long a2 = app.weeklyPriceMicros * 52L;
                        // Example: weeklyPriceMicros 2,000,000 makes a2 104,000,000;
                        // annualPriceMicros 52,000,000 gives (104,000,000 − 52,000,000) /
                        // 104,000,000 = 0.5, so 50. The cast truncates, so 49.9 becomes 49, and a
                        // promo dearer than 52 weeks gives a negative value.
                        app.annualDiscountPercent = (int) (((double) (a2 - app.annualPriceMicros) / (double) a2) * 100);
                    } else {
                        Log.i("MyLog - MultiDexApplication", "nao encontrou plano basico");
                        app.errorReporter.report("yearPromoOffer null");
                    }
                } else {
                    app.errorReporter.report("yearPromoSubscriptionProductDetails.getSubscriptionOfferDetails null");
                }
            }
            if (app.hasAllProductDetails()) {
                // app.billingListener is cast to SplashActivity, so this path needs the splash
                // screen to be the registered listener.
                SplashActivity splash = (SplashActivity) app.billingListener;
                Log.i("MyLog - Splash", "onBillingStarted");
                // resetPurchases runs before either query is issued, so it precedes both results;
                // the in-app query is answered through SplashBillingListener kind 2 and the
                // subscription query through kind 1, and nothing here orders those two answers.
                PremiumHelper.resetPurchases(splash);
                BillingClient client = splash.application.billingClient;
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new SplashBillingListener(splash, 2));
                BillingClient subsClient = splash.application.billingClient;
                subsClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), new SplashBillingListener(splash, 1));
            } else {
                app.errorReporter.report("response some productdetails null");
            }
        } else {
            app.errorReporter.report("response error code: " + code);
        }
    }

    /**
     * Kind 0 handles a Firebase ID-token task for the logo library; kind 8 forwards to
     * TransactionRunner.c with a Task in second, and every other kind to TransactionRunner.a with
     * a Transaction in second.
     */
    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 0: {
                BibliotecaLogotiposActivity activity = (BibliotecaLogotiposActivity) first;
                if (task.isSuccessful()) {
                    activity.binding.progressBar.setVisibility(View.GONE);
                    String token = ((GetTokenResult) task.getResult()).getToken();
                    // The adapter is filled field by field before setAdapter, so it is complete
                    // when the RecyclerView first asks it for items.
                    LogoListAdapter adapter = new LogoListAdapter();
                    adapter.logos = (List) second;
                    adapter.context = activity;
                    adapter.host = activity;
                    adapter.token = token;
                    activity.adapter = adapter;
                    // Lays the logos out three per row.
                    GridLayoutManager manager = new GridLayoutManager(activity, 3);
                    activity.binding.recyclerView.setLayoutManager(manager);
                    activity.binding.recyclerView.setAdapter(activity.adapter);
                } else {
                    // On failure only a line is printed; the progress bar stays visible and no
                    // adapter is set.
                    System.out.println("error task");
                }
                return;
            }
            case 8:
                TransactionRunner.c((TransactionRunner) first, (Task) second, task);
                return;
            default:
                TransactionRunner.a((TransactionRunner) first, (Transaction) second, task);
                return;
        }
    }

    /**
     * Continuation bodies for Remote Config: kind 10 passes a Date from second, kind 11 a header
     * map, and any other kind a Task, each together with the finished task, and the static
     * helper's return value becomes the continuation's result.
     */
    @Override
    public Object then(Task task) {
        switch (kind) {
            case 10:
                return ConfigFetchHandler.c((ConfigFetchHandler) first, (Date) second, task);
            case 11: {
                HashMap headers = (HashMap) second;
                return ConfigFetchHandler.d((ConfigFetchHandler) first, headers, task);
            }
            default:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) first, (Task) second, task);
        }
    }
}
