// Stand-in for a Crashlytics report (not served): only the custom attribute pair its callers sort.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
    public static class CustomAttribute {
        private final String key;
        private final String value;
        public CustomAttribute(String key, String value) { this.key = key; this.value = value; }
        public String getKey() { return key; }
        public String getValue() { return value; }
    }
}
