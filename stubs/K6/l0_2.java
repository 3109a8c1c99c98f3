// Stand-in for Play Asset Delivery's internals (a store service, not served; shrunk name): the task
// that moves a finished pack into place: pack name b, version code c, pack version d.
package K6;

public class l0_2 extends b0_2 {
    public final String b;
    public final int c;
    public final long d;
    public l0_2(int sessionId, String packName, int versionCode, long packVersion) {
        super(sessionId); this.b = packName; this.c = versionCode; this.d = packVersion;
    }
}
