// Stand-in for a Performance Monitoring metric (not served): it encodes to nothing.
package com.google.firebase.perf.v1;

public class PerfMetric {
    public byte[] toByteArray() { return new byte[0]; }
}
