// Stand-in for Play Asset Delivery's internals (a store service, not served; shrunk name): the task
// that marks a pack as installed: pack name b, version code d, pack version e.
package K6;

public class t0_2 extends b0_2 {
    public final String b;
    public final int d;
    public final long e;
    public t0_2(int sessionId, String packName, int versionCode, long packVersion) {
        super(sessionId); this.b = packName; this.d = versionCode; this.e = packVersion;
    }
}
