// Stand-in for Play Asset Delivery's internals (a store service, not served; shrunk name): the task
// that verifies a pack's slice.
package K6;

public class y0_2 extends b0_2 {
    public y0_2(int sessionId) { super(sessionId); }
}
