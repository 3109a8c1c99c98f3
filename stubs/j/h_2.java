// Stand-in for a library value that a function adapter hands back unchanged (shrunk name; not served): no state here.
package j;

public class h_2 {
}
