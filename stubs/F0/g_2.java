// Stand-in for a media-router chooser dialog's internals (shrunk name): the route list, its adapter
// and the time of the last update, as the app's merged message handler fills them.
package F0;

import android.widget.BaseAdapter;
import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public long p;
    public final List l = new ArrayList();
    public BaseAdapter m;
}
