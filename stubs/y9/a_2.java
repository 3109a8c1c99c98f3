// Stand-in for an ad SDK's remote config response handler (shrunk name; not served).
package y9;

public interface a_2 {
    boolean f(M_2 request, int code, String body);
}
