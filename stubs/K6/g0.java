// Stand-in for Play Asset Delivery's internals (a store service, not served; shrunk name): the pack
// service's broadcast step: b.b(intent) hands a state intent on; no store service is bound, so
// nothing is sent.
package K6;

import android.content.Intent;

public class g0 {
    public final Broadcaster b = new Broadcaster();
    public static class Broadcaster {
        public void b(Intent intent) {}
    }
}
