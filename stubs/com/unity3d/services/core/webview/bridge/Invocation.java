// Stand-in for a Unity Ads web bridge call (not served): no state here.
package com.unity3d.services.core.webview.bridge;

public class Invocation {
}
