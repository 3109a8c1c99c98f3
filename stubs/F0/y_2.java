// Stand-in for a dynamic media-router chooser dialog's internals (shrunk name): the route list, the
// list's refresher and the time of the last update.
package F0;

import java.util.ArrayList;
import java.util.List;

public class y_2 {
    public long r;
    public final List l = new ArrayList();
    public Refresher m;

    public interface Refresher {
        void a();
    }
}
