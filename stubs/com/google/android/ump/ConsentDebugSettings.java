// Stand-in for the User Messaging Platform (not served).
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    private ConsentDebugSettings() {}

    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
        public static final int DEBUG_GEOGRAPHY_NOT_EEA = 2;
        private DebugGeography() {}
    }

    /**
     * Setters ignore their arguments, so built settings hold no geography or test devices.
     */
    public static final class Builder {
        public Builder(Context context) {}
        public Builder setDebugGeography(int geography) { return this; }
        public Builder addTestDeviceHashedId(String id) { return this; }
        public Builder setForceTesting(boolean force) { return this; }
        public ConsentDebugSettings build() { return new ConsentDebugSettings(); }
    }
}
