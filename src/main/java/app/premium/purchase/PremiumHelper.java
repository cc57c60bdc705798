/*
 * Keeps the app's premium status as boolean flags in the default SharedPreferences, one flag per
 * subscription product. savePurchase turns a billing Purchase into the matching flag and stores
 * its purchase token, and resetPurchases clears the flags. hasPremium, getPurchaseType and
 * getPurchasedSku read the flags back, checking weekly before yearly. showGiftAfterPurchase sets
 * two screen counters and opens the gift screen. The arrays and the literal keys and product ids
 * inside the methods are separate copies, so adding a product means updating both.
 */
package app.premium.purchase;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.melbenia.businesscard.PremiumNovo.GiftActivity;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class PremiumHelper {
    /**
     * Product ids listed in the same order as allPreferenceKeys: each index pairs a product with
     * the flag savePurchase sets for it, e.g. cardmaker_premium_weekly_2 at index 1 with
     * premiumWeek2.
     */
    public static final String allSkus[] = {
            "cardmaker_premium_weekly",
            "cardmaker_premium_weekly_2",
            "cardmaker_premium_weekly_p",

            "cardmaker_premium_yearly",
            "cardmaker_premium_yearly_p",
    };

    public static final String[] allPreferenceKeys = {
            "premiumWeek",
            "premiumWeek2",
            "premiumWeekP",

            "premiumYear",
            "premiumYearP",
    };

    /**
     * Empty, so in-app products add no keys to the checks in hasPremium and getPurchaseType.
     */
    public static final String[] inappKeys = {};

    /**
     * getPurchaseType reads this subset and yearlyKeys to tell the plan length; together the two
     * cover the five keys in allPreferenceKeys.
     */
    public static final String[] weeklyKeys = {
            "premiumWeek",
            "premiumWeek2",
            "premiumWeekP",
    };

    public static final String[] yearlyKeys = {
            "premiumYear",
            "premiumYearP",
    };

    /**
     * Returns true at the first flag found true. A key never stored falls back to false in
     * getBoolean, so on a fresh install the result is false.
     */
    public static boolean hasPremium(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        ArrayList<String> allKeysList = new ArrayList<>(Arrays.asList(allPreferenceKeys));

        allKeysList.addAll(Arrays.asList(inappKeys));
        for (String currentKey : allKeysList) {
            if(sharedPreferences.getBoolean(currentKey, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Weekly keys are checked first, so if both premiumWeekP and premiumYear are true the result
     * is "SUBS_WEEK". With no flag set, the method returns an empty string rather than null.
     */
    public static String getPurchaseType(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        ArrayList<String> weekPreferences = new ArrayList<>(Arrays.asList(weeklyKeys));
        for (String currentKey : weekPreferences) {
            if(sharedPreferences.getBoolean(currentKey, false)) {
                return "SUBS_WEEK";
            }
        }

        ArrayList<String> monthPreferences = new ArrayList<>(Arrays.asList(yearlyKeys));
        for (String currentKey : monthPreferences) {
            if(sharedPreferences.getBoolean(currentKey, false)) {
                return "SUBS_YEAR";
            }
        }

        ArrayList<String> inappPreferences = new ArrayList<>(Arrays.asList(inappKeys));
        for (String currentKey : inappPreferences) {
            if(sharedPreferences.getBoolean(currentKey, false)) {
                return "INAPP";
            }
        }

        return "";
    }

    /**
     * Uses the same weekly-then-yearly order and returns the product id of the first flag set, or
     * null if none is set; e.g. premiumYear alone gives cardmaker_premium_yearly.
     */
    public static String getPurchasedSku(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        if(sharedPreferences.getBoolean("premiumWeek", false)) return "cardmaker_premium_weekly";
        if(sharedPreferences.getBoolean("premiumWeek2", false)) return "cardmaker_premium_weekly_2";
        if(sharedPreferences.getBoolean("premiumWeekP", false)) return "cardmaker_premium_weekly_p";

        if(sharedPreferences.getBoolean("premiumYear", false)) return "cardmaker_premium_yearly";
        if(sharedPreferences.getBoolean("premiumYearP", false)) return "cardmaker_premium_yearly_p";

        return null;
    }

    /**
     * Each key gets its own edit and apply. apply updates the in-memory values at once and writes
     * them to disk in the background. The stored currentPurchaseToken is left as it is.
     */
    public static void resetPurchases(Context context) {
        Log.i("MyLog - HelperPremium", "all purchases status were reset");

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        sharedPreferences.edit().putBoolean("premiumWeek", false).apply();
        sharedPreferences.edit().putBoolean("premiumWeek2", false).apply();
        sharedPreferences.edit().putBoolean("premiumWeekP", false).apply();


        sharedPreferences.edit().putBoolean("premiumYear", false).apply();
        sharedPreferences.edit().putBoolean("premiumYearP", false).apply();
    }

    /**
     * Overwrites currentPurchaseToken every time, even when no product matches, and then sets at
     * most one flag: the first match in the else-if chain. getProducts returns a list, so contains
     * compares whole ids, and cardmaker_premium_weekly does not match cardmaker_premium_weekly_2.
     * Flags that are already true stay true; only resetPurchases clears an old plan.
     */
    public static void savePurchase(Context context, Purchase purchase) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        Log.i("MyLog - HelperPremium", "purchase original json: " + purchase.getOriginalJson());
        sharedPreferences.edit().putString("currentPurchaseToken", purchase.getPurchaseToken()).apply();

        if(purchase.getProducts().contains("cardmaker_premium_weekly")) {
            sharedPreferences.edit().putBoolean("premiumWeek", true).apply();
            Log.i("MyLog - HelperPremium", "tipo purchase saved: premiumWeek");
        } else if(purchase.getProducts().contains("cardmaker_premium_weekly_2")) {
            sharedPreferences.edit().putBoolean("premiumWeek2", true).apply();
            Log.i("MyLog - HelperPremium", "tipo purchase saved: premiumWeek2");
        } else if(purchase.getProducts().contains("cardmaker_premium_weekly_p")) {
            sharedPreferences.edit().putBoolean("premiumWeekP", true).apply();
            Log.i("MyLog - HelperPremium", "tipo purchase saved: premiumWeekP");
        } else if(purchase.getProducts().contains("cardmaker_premium_yearly")) {
            sharedPreferences.edit().putBoolean("premiumYear", true).apply();
            Log.i("MyLog - HelperPremium", "tipo purchase saved: premiumYear");
        } else if(purchase.getProducts().contains("cardmaker_premium_yearly_p")) {
            sharedPreferences.edit().putBoolean("premiumYearP", true).apply();
            Log.i("MyLog - HelperPremium", "tipo purchase saved: premiumYearP");
        }
    }

    public static void showGiftAfterPurchase(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPreferences.edit().putInt("purchaseScreenCount", 1).apply();
        sharedPreferences.edit().putInt("editarCartaoScreenCount", 0).apply();

        Intent intent = new Intent(context, GiftActivity.class);
        // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity; starting an
        // activity from a non-Activity context without that flag can throw.
        context.startActivity(intent);
    }
}
