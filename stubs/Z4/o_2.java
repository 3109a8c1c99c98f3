// Stand-in for a library's map builder (shrunk name; not served): the entries (c) collected so far.
package Z4;

import java.util.HashMap;

public class o_2 {
    public final HashMap<Object, Object> c = new HashMap<>();
}
