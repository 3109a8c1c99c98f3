// Stand-in for Cloud Messaging's delivery report (not served): it encodes to nothing.
package com.google.firebase.messaging.reporting;

public class MessagingClientEventExtension {
    public byte[] toByteArray() { return new byte[0]; }
}
