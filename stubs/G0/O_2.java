// Stand-in for an androidx.mediarouter media class (shrunk name; not served) that the dispatcher's
// kind-9 constructor takes: no state here.
package G0;

public class O_2 {
}
