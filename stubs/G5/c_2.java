// Stand-in for a Firebase datatransport input the transformer is handed (shrunk name; not served):
// no state here.
package G5;

public class c_2 {
}
