// Stand-in for the Unity Ads store bridge (not served): there is no web view to tell, so a store event is dropped.
package com.unity3d.services.store.core.api;

public final class Store {
    private Store() {}
    public static void a(Integer id, String event) {}
}
