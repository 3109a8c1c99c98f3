// Stand-in for the Firebase datatransport runtime's client metrics (shrunk name; not served): the
// dropped-event counts per log source and the app namespace.
package D4;

import java.util.List;

public class a_2 {
    public final List<Object> logSourceMetrics;
    public final String appNamespace;

    public a_2(List<Object> logSourceMetrics, String appNamespace) {
        this.logSourceMetrics = logSourceMetrics;
        this.appNamespace = appNamespace;
    }
}
