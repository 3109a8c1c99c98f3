// Stand-in for a media library's internal sortable entry (shrunk name): its key a, ordered by a.b.
package B5;

public class f_2 {
    public Key a = new Key();

    public static class Key {
        public int b;
    }
}
