// Stand-in for the User Messaging Platform (not served).
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    /**
     * Setters ignore their arguments, unlike UMP's builder.
     */
    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tag) { return this; }
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) { return this; }
        public Builder setAdMobAppId(String id) { return this; }
        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
