// Stand-in for the Unity Ads token store (not served): keeps the last token handed to it.
package com.unity3d.services.ads.token;

public final class InMemoryTokenStorage {
    private static String token;
    private InMemoryTokenStorage() {}
    public static void a(String value) { token = value; }
}
