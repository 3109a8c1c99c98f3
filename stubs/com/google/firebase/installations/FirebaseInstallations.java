// Stand-in for Firebase Installations (not served): it makes no installation id, so its deferred step does nothing.
package com.google.firebase.installations;

public class FirebaseInstallations {
    public static void d(FirebaseInstallations installations) {}
}
