// Stand-in for Play Asset Delivery's internals (a store service, not served; shrunk name): the step
// that reads a state bundle for pack session updates. No pack session exists here, so it reports no
// update (false).
package K6;

import android.os.Bundle;

public class T_2 {
    public T_2(t_2.SessionLock lock, Bundle bundle, int kind) {}
    public Object call() { return Boolean.FALSE; }
}
