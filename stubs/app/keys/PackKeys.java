// Stand-in for Play Asset Delivery (a store service, not served): the bundle keys of one pack's
// values in a pack state bundle ("status", "error_code", byte counts), as the state stand-in
// (com.google.android.play.core.assetpacks.bn) reads them.
package app.keys;

public final class PackKeys {
    private PackKeys() {}

    public static String forPack(String field, String packName) {
        return field + ":" + packName;
    }
}
