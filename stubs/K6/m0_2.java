// Stand-in for Play Asset Delivery's internals (a store service, not served; shrunk name): the step
// that moves a finished pack into place (a.a); no pack is installed here, so it does nothing.
package K6;

public class m0_2 {
    public final PackMover a = new PackMover();
    public static class PackMover {
        public void a(String packName, int versionCode, long packVersion) {}
    }
}
