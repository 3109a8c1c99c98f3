// Stand-in for Firebase Installations' component registrar (not served): no component runtime runs here, so it makes no component.
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    public static Object a(ComponentContainer container) { return null; }
}
