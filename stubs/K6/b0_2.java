// Stand-in for Play Asset Delivery's internals (a store service, not served; shrunk name): an
// extraction task of a pack session; a is the session id.
package K6;

public class b0_2 {
    public final int a;
    public b0_2(int sessionId) { this.a = sessionId; }
}
