/* Stand-in for the User Messaging Platform's ConsentRequestParameters (an ad-consent service, not rebuilt here). */
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            // The flag is ignored.
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
