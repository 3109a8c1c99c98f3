// Stand-in for AppLovin SDK `com.applovin.mediation.adapter.MaxAdapter`: AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    enum InitializationStatus { DOES_NOT_APPLY, INITIALIZED_FAILURE }
    interface OnCompletionListener { void onCompletion(InitializationStatus status, String message); }
}
