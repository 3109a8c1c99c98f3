// Stand-in for an ad SDK's remote config parser (shrunk name; not served): only its logger.
package y9;

public final class d_2 {
    public static final V_2 c = new V_2("RemoteConfig");
    private d_2() {}
}
