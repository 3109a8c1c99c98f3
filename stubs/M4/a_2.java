// Stand-in for a Firebase datatransport result the transformer hands back (shrunk name; not
// served): no state here.
package M4;

public class a_2 {
}
