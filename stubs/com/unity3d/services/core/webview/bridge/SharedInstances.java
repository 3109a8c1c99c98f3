// Stand-in for the Unity Ads web bridge instances (not served): there is no web view to answer, so a call is dropped.
package com.unity3d.services.core.webview.bridge;

public final class SharedInstances {
    private SharedInstances() {}
    public static void a(Invocation invocation) {}
}
