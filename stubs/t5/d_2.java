// Stand-in for a media library's internal ranked entry (shrunk name), ordered by its rank b.
package t5;

public class d_2 {
    public int b;
}
