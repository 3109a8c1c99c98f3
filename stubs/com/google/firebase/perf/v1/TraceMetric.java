// Stand-in for a Performance Monitoring trace metric (not served): only its builder type.
package com.google.firebase.perf.v1;

public class TraceMetric {
    public static class Builder {}
}
