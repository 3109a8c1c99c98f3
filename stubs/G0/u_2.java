// Stand-in for a media router's global state (shrunk name): d finds the entry for a provider, k
// applies a provider's new descriptor to it.
package G0;

import java.util.HashMap;
import java.util.Map;

public class u_2 {
    public final Map<o_2, w_2> entries = new HashMap<>();
    public final Map<w_2, p_2> descriptors = new HashMap<>();

    public w_2 d(o_2 provider) {
        return entries.get(provider);
    }

    public void k(w_2 entry, p_2 descriptor) {
        descriptors.put(entry, descriptor);
    }
}
