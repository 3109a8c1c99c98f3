package app.coroutines.support;

import pb.a_2;

public abstract class CoroutineSuspendMarker {
    public static final a_2 suspended;

    static {
        // Reading the field makes sure its class is initialized first.
        SharedValue initial = SharedValues.DEFAULT;
        // Assigned once during class initialization and never reassigned.
        suspended = a_2.COROUTINE_SUSPENDED;
    }
}
