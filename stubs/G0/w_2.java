// Stand-in for a media router's per-provider entry (shrunk name).
package G0;

public class w_2 {
}
