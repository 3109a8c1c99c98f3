// Stand-in for Play Asset Delivery's internals (a store service, not served; shrunk name): the pack
// session manager; b(id) marks a session failed.
package K6;

import java.util.HashSet;
import java.util.Set;

public class C0_2 {
    private final Set<Integer> failed = new HashSet<>();
    public synchronized void b(int sessionId) { failed.add(sessionId); }
}
