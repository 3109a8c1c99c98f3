// Stand-in for an ad SDK's remote config manager (shrunk name; not served): it keeps the config it is handed; nothing is fetched.
package y9;

public final class u_2 {
    public static final V_2 c = new V_2("RemoteConfigManager");
    private static final u_2 INSTANCE = new u_2();
    public G_2 a;
    private u_2() {}
    public static u_2 b() { return INSTANCE; }
    public static void d(G_2 config, M_2 request) {}
    public static void e(long delayMillis) {}
}
