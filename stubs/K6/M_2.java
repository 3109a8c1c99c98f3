// Stand-in for Play Asset Delivery's internals (a store service, not served; shrunk name): an
// extraction failure; b is the session it belongs to (negative: none).
package K6;

public class M_2 extends RuntimeException {
    public final int b;
    public M_2(String message, int sessionId) { super(message); this.b = sessionId; }
}
