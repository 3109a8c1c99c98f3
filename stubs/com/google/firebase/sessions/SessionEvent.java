// Stand-in for a Firebase Sessions event (not served): no state here.
package com.google.firebase.sessions;

public class SessionEvent {
}
