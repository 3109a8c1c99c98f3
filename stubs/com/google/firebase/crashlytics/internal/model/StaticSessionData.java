// Stand-in for Crashlytics' static session data (not served): no state here.
package com.google.firebase.crashlytics.internal.model;

public class StaticSessionData {
}
