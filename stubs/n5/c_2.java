// Stand-in for a media library's internal timed entry (shrunk name), ordered by its time c.
package n5;

public class c_2 {
    public long c;
}
