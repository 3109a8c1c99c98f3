// Stand-in for Firebase Sessions' event logger (not served): events are encoded to nothing and sent nowhere.
package com.google.firebase.sessions;

public class EventGDTLogger {
    public static byte[] a(EventGDTLogger logger, SessionEvent event) { return new byte[0]; }
}
