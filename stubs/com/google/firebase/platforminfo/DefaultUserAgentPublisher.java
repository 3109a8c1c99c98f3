// Stand-in for Firebase's user agent publisher registrar (not served): no component runtime runs here, so it makes no component.
package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;

public final class DefaultUserAgentPublisher {
    public static Object a(ComponentContainer container) { return null; }
}
