// Stand-in for a media library's internal timed entry (shrunk name), ordered by its time b.
package B5;

public class e_2 {
    public long b;
}
