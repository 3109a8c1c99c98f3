// Stand-in for Firebase Performance's component registrar (not served): no component runtime runs here, so it makes no component.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

public final class FirebasePerfRegistrar {
    public static Object a(ComponentContainer container) { return null; }
}
