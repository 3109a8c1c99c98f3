// Stand-in for Remote Config's rollouts subscriber interface (not served).
package com.google.firebase.remoteconfig.interop.rollouts;

public interface RolloutsStateSubscriber {
}
