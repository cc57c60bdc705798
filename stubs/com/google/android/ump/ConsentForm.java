/* Stand-in for the User Messaging Platform's ConsentForm (an ad-consent service, not rebuilt here). */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
