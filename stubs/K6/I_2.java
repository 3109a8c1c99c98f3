// Stand-in for Play Asset Delivery's internals (a store service, not served; shrunk name): the task
// that checks a pack's chunk files.
package K6;

public class I_2 extends b0_2 {
    public I_2(int sessionId) { super(sessionId); }
}
