// Stand-in for an ad SDK's remote config request (shrunk name; not served): no state here.
package y9;

public class M_2 {
}
