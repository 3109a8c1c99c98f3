// Stand-in for a video track selector's internal track info (shrunk name): the flags g and j that
// pick the value ordering, the values k and l it compares, and the parameters h (h.y forces the
// lowest value). g(a, b) orders two tracks by their flags, true first.
package C5;

import com.google.common.collect.ComparisonChain;

public class q_2 {
    public boolean g;
    public boolean j;
    public int k;
    public int l;
    public Parameters h = new Parameters();

    public static class Parameters {
        public boolean y;
    }

    public static int g(q_2 first, q_2 second) {
        return ComparisonChain.start().compareTrueFirst(first.g, second.g).compareTrueFirst(first.j, second.j).result();
    }
}
