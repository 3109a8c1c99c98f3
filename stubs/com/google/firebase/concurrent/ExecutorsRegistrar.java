// Stand-in for Firebase's executors component registrar (not served): no component runtime runs here, so it makes no component.
package com.google.firebase.concurrent;

import com.google.firebase.components.ComponentContainer;

public final class ExecutorsRegistrar {
    public static Object a(ComponentContainer container) { return null; }
    public static Object d(ComponentContainer container) { return null; }
    public static Object e(ComponentContainer container) { return null; }
    public static Object g(ComponentContainer container) { return null; }
}
