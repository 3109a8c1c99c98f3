// Stand-in for Play Asset Delivery's internals (a store service, not served; shrunk name): the step
// that marks a pack installed (a.a); no pack is installed here, so it does nothing.
package K6;

public class u0_2 {
    public final PackMarker a = new PackMarker();
    public static class PackMarker {
        public void a(String packName, int versionCode, long packVersion) {}
    }
}
