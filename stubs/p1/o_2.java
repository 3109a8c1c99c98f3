// Stand-in for WorkManager's "retry" worker result (shrunk name; WorkManager is not served).
package p1;

public final class o_2 {
    public o_2() {}
    @Override public String toString() { return "Retry"; }
}
