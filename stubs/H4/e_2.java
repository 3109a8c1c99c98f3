// Stand-in for the Firebase datatransport event store's "record next call time" work (shrunk name;
// not served): the time from which the transport context may upload again, kept nowhere.
package H4;

import A4.l_2;
import I4.b_2;

public class e_2 implements b_2 {
    public final long nextCallTime;
    public final l_2 transportContext;

    public e_2(long nextCallTime, l_2 transportContext) {
        this.nextCallTime = nextCallTime;
        this.transportContext = transportContext;
    }

    @Override
    public Object execute() {
        return null;
    }
}
