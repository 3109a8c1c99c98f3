// Stand-in for Crashlytics' user metadata (not served): rollouts it gets are dropped.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.List;

public class UserMetadata {
    public static void b(UserMetadata metadata, List<?> rollouts) {}
}
