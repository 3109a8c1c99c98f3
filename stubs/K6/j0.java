// Stand-in for Play Asset Delivery's internals (a store service, not served; shrunk name): the task
// that merges a pack's slices.
package K6;

public class j0 extends b0_2 {
    public j0(int sessionId) { super(sessionId); }
}
