// Stand-in for a media-route provider connection's internals (shrunk name): pending requests by id.
package G0;

import android.util.SparseArray;

public class d_2 {
    public final SparseArray j = new SparseArray();
}
