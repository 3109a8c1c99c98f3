// Stand-in for a Firebase A/B testing component registrar (not served): no component runtime runs here, so it makes no component.
package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

public final class AbtRegistrar {
    public static Object a(ComponentContainer container) { return null; }
}
