// Stand-in for an androidx.mediarouter media class (shrunk name; not served) passed with O_2 to the
// dispatcher's kind-9 constructor: no state here.
package G0;

public class M_2 {
}
