// Stand-in for an ad SDK's follow-up task after a remote config response (shrunk name; not served): nothing follows here.
package r6;

public class y_2 implements Runnable {
    public y_2(Object request, int kind) {}
    @Override public void run() {}
}
