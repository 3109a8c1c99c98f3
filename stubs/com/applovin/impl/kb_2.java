// Stand-in for AppLovin SDK internal `com.applovin.impl.kb_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class kb_2 {
    public static void a(kb_2 owner) {}
    public static void f(kb_2 owner) {}
    public static void e(kb_2 owner, android.content.DialogInterface dialog, int which) {}
    public static void b(kb_2 owner, android.content.DialogInterface dialog, int which) {}
}
