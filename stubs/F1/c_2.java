// Stand-in for an SDK's background step (shrunk name; not served): it keeps its owner g, number c
// and values f and e (a list differ's run also reads g, c and f); run does nothing, as no ad SDK
// is served.
package F1;

public class c_2 implements Runnable {
    public final Object g;
    public final int c;
    public final Object f;
    public final Object e;

    public c_2(Object g, int c, Object f, Object e) { this.g = g; this.c = c; this.f = f; this.e = e; }

    @Override public void run() {}
}
